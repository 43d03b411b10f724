/*
 * Mutable holder pairing an app user id with a token, both defaulting empty.
 */
package dk.telvetro.clubsalling.data

data class LoginResult(var appUserId:String = "", var token:String="")
