/*
 * MyDayCalendarView event carrying the viewed period's id under periodId.
 */
package dk.telvetro.clubsalling

class CSViewMydayCalendar(periodId: String)
    : CSEvent(name = "MyDayCalendarView", category = "myday", useNewCpEndpoint = true) {

    init {
        attrs["periodId"] = periodId
    }
}
