/*
 * Event "bookingCancellation" in category "myday", storing the booking id as bookingID.
 */
package dk.telvetro.clubsalling

class CSMyDayBookingCancelledEvent(bookingId: String) : CSEvent("bookingCancellation", "myday") {
    init {
        attrs["bookingID"] = bookingId
    }
}
