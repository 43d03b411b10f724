/*
 * Fields a user sends at login: phone, verification code, name, email.
 */
package dk.telvetro.clubsalling.data

data class LoginData(
	var phone: String = "",
	var verificationCode: String = "",
	var name: String = "",
	var email: String = ""
)
