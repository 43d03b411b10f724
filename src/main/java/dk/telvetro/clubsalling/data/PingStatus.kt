/*
 * Holds a status text and success count, defaulting to empty and zero.
 */
package dk.telvetro.clubsalling.data

data class PingStatus(var status: String = "", var successes: Int = 0)
