/*
 * Login payload defaulting to the sms provider, with a fresh random UUID per instance.
 */
package dk.telvetro.clubsalling.data

import java.util.UUID

data class LoginRequest(
	val provider: String = "sms",
	val tempUuid: String = UUID.randomUUID().toString(),
	var data: LoginData = LoginData()
)
