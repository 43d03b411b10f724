/*
 * Holds a status string; isOk accepts only the exact, case-sensitive OK.
 */
package dk.telvetro.clubsalling.data

data class TokenCheckResult(
    var status: String = ""
)
{
    val isOk: Boolean get() = status == "OK"
}
