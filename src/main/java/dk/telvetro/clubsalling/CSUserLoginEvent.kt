/*
 * Auth event named UserRegistrationComplete that copies the user's id, email and phone into its
 * attributes.
 */
package dk.telvetro.clubsalling

class CSUserLoginEvent(
    val id: String,
    val email: String,
    val phone: String
) : CSEvent(
    name = "UserRegistrationComplete",
    category = "auth",
    useNewCpEndpoint = true,
) {
    init {
        attrs["id"] = id
        attrs["email"] = email
        attrs["phone"] = phone
    }
}
