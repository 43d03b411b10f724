/*
 * Event "MyDayActivated" in category "myday", useNewCpEndpoint on; bookingId goes under periodId,
 * plus day.
 */
package dk.telvetro.clubsalling

class CSMyDayActivatedEvent(bookingId: String, day: String) : CSEvent("MyDayActivated", "myday", true) {
    init {
        attrs["periodId"] = bookingId
        attrs["day"] = day
    }
}
