/*
 * Logout event in the auth category, adding no attributes at all.
 */
package dk.telvetro.clubsalling

class CSUserLogoutEvent : CSEvent(name = "logout", category = "auth")
