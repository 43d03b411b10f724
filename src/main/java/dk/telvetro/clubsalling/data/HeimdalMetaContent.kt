/*
 * Mutable holder for a link, a logical name and a string-keyed layout map.
 */
package dk.telvetro.clubsalling.data

data class HeimdalMetaContent(
    var link: String? = null,
    var logicalName: String? = null,
    var layout: MutableMap<String, String> = mutableMapOf()
)
