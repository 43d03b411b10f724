/*
 * One user's booking of a date within a period; all three dates default to SallingClock's current
 * time.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.util.SallingClock
import java.util.Date

data class HeimdalBooking(
    var id: String = "",
    var myDayPeriodId: String = "",
    var appUserId: String = "",
    var tenantId: Int = 0,
    var selectedDate: Date = SallingClock.now(),
    var createdAt: Date = SallingClock.now(),
    var updatedAt: Date = SallingClock.now()
)
