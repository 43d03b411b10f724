package dk.telvetro.clubsalling

/**
 * Major event; the period id goes under periodId.
 */
class CSViewMydayCalendar(periodId: String)
    : CSEvent(eventName = "MyDayCalendarView", category = "myday", isMajor = true) {

    init {
        attrs["periodId"] = periodId
    }
}
