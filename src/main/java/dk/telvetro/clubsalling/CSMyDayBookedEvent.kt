/*
 * Event "myDayBooking" in category "myday", storing the booking id as bookingID.
 */
package dk.telvetro.clubsalling

class CSMyDayBookedEvent(bookingId: String) : CSEvent("myDayBooking", "myday") {
    init {
        attrs["bookingID"] = bookingId
    }
}
