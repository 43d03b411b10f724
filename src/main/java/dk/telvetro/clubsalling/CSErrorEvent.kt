/*
 * Event "ERROR" in category "log" with useNewCpEndpoint on; it reports loggable to Kibana but not
 * to Facebook.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.ext.toStacktraceString

class CSErrorEvent(errorCode: Int? = null, message: String, throwable: Throwable? = null) : CSEvent("ERROR", "log", true) {

    init {
        attrs["level"] = "error"
        attrs["message"] = message
        // Optional parts are added only when given, so a null code or throwable leaves no key.
        errorCode?.let { attrs["code"] = it.toString() }
        throwable?.let {
            attrs["stacktrace"] = it.toStacktraceString()
        }
    }

    override fun isLoggableKibana() = true

    override fun isLoggableToFacebook() = false
}
