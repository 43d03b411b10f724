package dk.telvetro.clubsalling.data

/**
 * Keeps track of how many times the user has logged out.
 */
data class LogoutCounter(var logoutCounter:Int=0)
