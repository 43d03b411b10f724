/*
 * An ObjectBox entity for a period bounded by start and end epoch millis, owning a backlinked list
 * of MyDay records. Most methods scan that list to find a day by calendar date, a booked day, or a
 * day far enough ahead of a reference time to book. Booking lead time is compared against
 * minAdvanceDaysBook, and reference times default to SallingClock.now().
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.ext.beginOfNextMonth
import dk.telvetro.clubsalling.ext.endOfDay
import dk.telvetro.clubsalling.ext.endOfMonth
import dk.telvetro.clubsalling.ext.isAfter
import dk.telvetro.clubsalling.ext.sameDayAs
import dk.telvetro.clubsalling.ext.withinRange
import dk.telvetro.clubsalling.util.SallingClock

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

@Entity
data class MyDayPeriod(
    @Id(assignable = true) var pk: Long = 0,
    var backendId: String = "",
    var start: Long = 0,
    var end: Long = 0,
    var minAdvanceDaysBook: Int = 7,
    var status: Int = STATUS_HIDDEN,
    var discountValue: Int = 0,
    var title: String = "",
    var calendarTitle: String = "",
    var subtitle: String = "",
    var periodTerms: String = "",
    var periodTermsDetailed: String = "",
    var spent: Boolean = false,
    var metadata: String? = null,
    var pmrId: String? = null,
    var clipEndpoint: String? = null,
    var eventId: String? = null
) {

    @Backlink
    @JvmField var myDays = ToMany<MyDay>(this, MyDayPeriod_.myDays)
    /**
     * Marked transient so it is not stored as a column.
     */
    @JvmField @Transient var __boxStore: BoxStore? = null

    fun contains(month: Date): Boolean = month.withinRange(start = start, end = end)

    /**
     * The first entry is start itself, not its month's first day, and the add happens before the
     * check, so the list always has at least one entry.
     */
    fun months(): List<Date> {
        val mths = mutableListOf<Date>()
        var cursor = Calendar.getInstance()
        cursor.time = Date(start)
        while (true) {
            mths.add(cursor.time)
            cursor.time = cursor.time.beginOfNextMonth()
            if (cursor.time.isAfter(end)) {
                break
            }
        }
        return mths
    }

    /**
     * With day at zero or below, month's own day-of-month is kept; with day 5 and a March date,
     * the match target is March 5.
     */
    fun findMyDay(month: Date, day: Int = -1): MyDay? {
        var cal = Calendar.getInstance()
        cal.time = month
        if (day > 0) {
            cal[Calendar.DAY_OF_MONTH] = day
        }
        val clickDate = cal.time

        myDays.forEach {
            if (it.day.sameDayAs(clickDate)) return it
        }
        return null
    }

    /**
     * TimeUnit.convert truncates, so a day 6 days 23 hours ahead gives 6 and fails the default
     * minimum of 7.
     */
    fun canBeBooked(myday: MyDay, fromDayPerspective: Date = SallingClock.now()): Boolean {
        val millisDiff = Date(myday.day).time - fromDayPerspective.time
        val asDaysDiff = TimeUnit.DAYS.convert(millisDiff, TimeUnit.MILLISECONDS)
        return asDaysDiff >= minAdvanceDaysBook
    }


    fun hasBookableDays(fromDayPerspective: Date = SallingClock.now()): Boolean {
        return myDays.count { canBeBooked(it, fromDayPerspective) } > 0
    }

    /**
     * Only checks that a MyDay exists on that date, not lead time.
     */
    fun hasBookableDay(month: Date, day: Int = -1): Boolean =
            findMyDay(month, day) != null

    fun findCurrentBooking(): MyDay? = myDays.find { it.booked }

    fun findCurrentlyInProgressBooking(): MyDay? = myDays.find { it.booked && it.isCurrentlyInProgress }

    /**
     * Spent once end's month is over, or once the booked day has ended.
     */
    fun isSpent(): Boolean {
        val booked = findCurrentBooking()
        return Date(end).endOfMonth().before(SallingClock.now())
                || booked?.let {
            Date(it.day).endOfDay().before(SallingClock.now())
        } == true
    }

    /**
     * Takes the first match in list order.
     */
    fun findNearestBookableDay(fromDayPerspective: Date = SallingClock.now()): MyDay?
        = myDays.firstOrNull { canBeBooked(it, fromDayPerspective) }

    /**
     * Parsed anew on every access.
     */
    val metadataInfo: MyDayPeriodMetaContainer get() = MyDayPeriodMetaContainer.load(metadata)

    companion object {

        const val STATUS_ACTIVE = 0
        const val STATUS_PENDING = 1
        const val STATUS_HIDDEN = 2
    }
}
