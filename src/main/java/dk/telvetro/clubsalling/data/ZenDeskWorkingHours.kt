/*
 * Maps weekday keys to daily schedules and picks today's, matching the US three-letter weekday
 * name (such as "Mon") in the default time zone, ignoring case.
 */
package dk.telvetro.clubsalling.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ZenDeskWorkingHours(
        val workingHours: Map<String, ZenDeskDaySchedule?> = mutableMapOf<String, ZenDeskDaySchedule?>()
) {
    fun today(): ZenDeskDaySchedule? {
        val dayFormat = SimpleDateFormat("EEE", Locale.US)
        val dayOfWeek = dayFormat.format(Date(System.currentTimeMillis()))

        val key = workingHours.keys.firstOrNull { it.equals(dayOfWeek, ignoreCase = true) }
        return workingHours[key.orEmpty()]
    }
}
