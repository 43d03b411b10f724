/*
 * Holds three membership identifier strings, each empty by default.
 */
package dk.telvetro.clubsalling.data

data class HeimdalMembershipInformation (
        var membershipId: String = "",
        var membershipNumber: String = "",
        var gigyaUid: String = ""
)
