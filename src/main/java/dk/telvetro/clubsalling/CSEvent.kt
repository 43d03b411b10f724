/*
 * Base event holding name, category, endpoint flag and string attrs; both loggable checks default
 * to true.
 */
package dk.telvetro.clubsalling

open class CSEvent(var name: String, var category: String = "", var useNewCpEndpoint: Boolean = false) {
    var attrs: MutableMap<String, String> = mutableMapOf()

    open fun isLoggableKibana() = true

    open fun isLoggableToFacebook() = true
}
