package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.ext.beginOfDay
import dk.telvetro.clubsalling.ext.endOfDay
import dk.telvetro.clubsalling.ext.sameDayAs
import dk.telvetro.clubsalling.util.SallingClock

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

import java.util.Date

/**
 * day holds epoch milliseconds. The status checks compare it against SallingClock, not the system
 * clock.
 */
@Entity
data class MyDay(
        @Id var pk: Long = 0,
        var day: Long = System.currentTimeMillis(), // Fake tid til at starte med
        var periodRef: String = "",
        var booked: Boolean = false,
        var bookTime: Long = 0, // Ingen bookning
        var bookingId: String = ""
    ){
    @JvmField var period = ToOne<MyDayPeriod>(this, MyDay_.period)
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Is true if the day is in the future
     */
    val isInFuture get() = Date(day).beginOfDay().after(SallingClock.now())

    /**
     * Is true if the day is today
     */
    val isCurrentlyInProgress get() = SallingClock.now().sameDayAs(Date(day))

    /**
     * Is true if the day is before today
     */
    val isExpired get() = day < SallingClock.now().beginOfDay().time

    /**
     * Calculates how many milliseconds there is left before the current day is over,
     * or -1 if the day is not in progress
     */
    fun millisecondsLeft(): Long = if (isCurrentlyInProgress) {
                // Counts down to the end of today. At 22:00 this is roughly 7,200,000 ms, or two
                // hours.
                SallingClock.now().endOfDay().time - SallingClock.now().time
            } else {
                -1L
            }

}
