/*
 * Date and timestamp helpers: day checks against SallingClock.now() in the default time zone using
 * Calendar, day and month bounds and arithmetic using moment4j, and an intent that adds a date as
 * an all-day calendar event. The Long and Date overloads wrap their arguments and delegate, so
 * both forms give the same result.
 */
@file:JvmName("CalendarKt")

package dk.telvetro.clubsalling.ext

import android.content.Intent
import android.provider.CalendarContract
import com.asosyalbebe.moment4j.Moment
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.util.SallingClock
import java.util.Calendar
import java.util.Date

val MILLIS_PER_SECOND = 1000L
val MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60
val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60
val MILLIS_PER_DAY = MILLIS_PER_HOUR * 24

/**
 * Year and day of year are compared after stepping back one day, so on 1 January a date of 31
 * December of the previous year counts as yesterday.
 */
fun Date.isYesterday(): Boolean {
    val yesterday = Calendar.getInstance()
    yesterday.time = SallingClock.now()
    yesterday.add(Calendar.DAY_OF_YEAR, -1)

    val cal = Calendar.getInstance()
    cal.time = this

    return yesterday.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
            && yesterday.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
}

fun Date.isToday(): Boolean {
    val today = Calendar.getInstance()
    today.time = SallingClock.now()

    val cal = Calendar.getInstance()
    cal.time = this

    return today.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
            && today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
}

fun Date.minusYears(years: Int): Date {
    return Moment.moment(this).subtract(years, Calendar.YEAR).toDate()
}

fun Date.minusDays(days: Int): Date {
    return Moment.moment(this).subtract(days, Calendar.DATE).toDate()
}

fun Date.sameDayAs(date: Date) = Moment.moment(this).isSame(date, Calendar.DATE)

fun Date.withinRange(start: Date, end: Date) = withinRange(start.time, end.time)

fun Date.withinRange(start: Long, end: Long) = time.withinRange(start, end)

fun Long.sameDayAs(date: Date) = Date(this).sameDayAs(date)

fun Long.sameDayAs(ts: Long) = Date(this).sameDayAs(Date(ts))

/**
 * Both bounds are inclusive, so 5 is within 5..10 and so is 10.
 */
fun Long.withinRange(start: Long, end: Long) = this in start..end

/**
 * Month and year must both match, so March of two different years does not count.
 */
fun Date.inSameMonthWith(date: Date): Boolean {
    val myCal = Calendar.getInstance().apply { time = this@inSameMonthWith }
    val myMonth = myCal.get(Calendar.MONTH)

    val otherCal = Calendar.getInstance().apply { time = date }
    val otherMonth = otherCal.get(Calendar.MONTH)

    return myMonth == otherMonth && myCal.get(Calendar.YEAR) == otherCal.get(Calendar.YEAR)
}

fun Date.isAfter(date: Date) = isAfter(date.time)

fun Date.isAfter(ts: Long) = this.time > ts

fun Date.beginOfMonth(): Date = Moment.moment(this).startOf(Calendar.MONTH).toDate()

/**
 * Takes the month's last instant, adds one day and snaps to the start of that day; any date in
 * January gives 1 February 00:00.
 */
fun Date.beginOfNextMonth(): Date {
    return Moment.moment(this).endOf(Calendar.MONTH)
            .add(1, Calendar.DATE).startOf(Calendar.DATE).toDate()
}

fun Date.endOfMonth(): Date = Moment.moment(this).endOf(Calendar.MONTH).toDate()

fun Date.endOfDay(): Date = Moment.moment(this).endOf(Calendar.DATE).toDate()

fun Date.beginOfDay(): Date = Moment.moment(this).startOf(Calendar.DATE).toDate()

/**
 * From any date in January this gives the last instant of February, whether it has 28 or 29 days.
 */
fun Date.endOfNextMonth(): Date {
    return this.beginOfNextMonth().endOfMonth()
}

/**
 * The event spans this date's day from its first to its last instant and is flagged all-day; the
 * calendar app opens it for editing.
 */
fun Date.addToCalendar(eventTitle: String = "", eventDescription: String = "") {
    val intent = Intent(Intent.ACTION_EDIT)
    intent.type = "vnd.android.cursor.item/event"
    intent.putExtra(CalendarContract.Events.TITLE, eventTitle)
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, this.beginOfDay().time)
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, this.endOfDay().time)
    intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
    intent.putExtra(CalendarContract.Events.DESCRIPTION, eventDescription)
    // The activity is started from the application context rather than an activity, which requires
    // this flag.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    App.self.startActivity(intent)

}
