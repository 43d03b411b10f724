/*
 * Event "myDayOpening" in category "myday", storing the period id as MyDayPeriodID.
 */
package dk.telvetro.clubsalling

class CSMyDayOpenedEvent(mydayPeriodId: String) : CSEvent("myDayOpening", "myday") {
    init {
        attrs["MyDayPeriodID"] = mydayPeriodId
    }
}
