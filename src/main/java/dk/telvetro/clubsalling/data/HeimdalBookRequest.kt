/*
 * Booking request for a period and date; clip endpoints default empty.
 */
package dk.telvetro.clubsalling.data

data class HeimdalBookRequest(
    val myDayPeriodId: String,
    val clipEndpointsArray: List<String> = mutableListOf(),
    val selectedDate: String
)
