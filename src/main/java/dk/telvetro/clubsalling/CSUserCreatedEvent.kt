/*
 * UserCreated auth event; id, email and phone stay properties, none put into attrs here.
 */
package dk.telvetro.clubsalling

class CSUserCreatedEvent(val id: String, val email: String, val phone: String) : CSEvent(
    name = "UserCreated",
    category = "auth",
    useNewCpEndpoint = true)
