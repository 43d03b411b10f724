/*
 * Carries five profile fields, all non-null and defaulting to empty strings.
 */
package dk.telvetro.clubsalling.data

data class UserInfoChangeRequest(
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val gigyaUid: String = ""
)
