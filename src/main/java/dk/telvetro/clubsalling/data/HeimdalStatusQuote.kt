/*
 * Pairs a status string with a quote string, both defaulting to empty.
 */
package dk.telvetro.clubsalling.data

data class HeimdalStatusQuote (
    var status:String = "",
    var quote:String = ""
)
