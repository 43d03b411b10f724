/*
 * Holds one day's window as "HH:mm" strings read as UTC, tells whether the current instant falls
 * inside it, and shows each bound in the device's default time zone. Each public method builds a
 * UTC Calendar for today and sets the hour and minute from the private parsers, which fall back to
 * 0 on malformed text.
 */
package dk.telvetro.clubsalling.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.StringTokenizer
import java.util.TimeZone

data class ZenDeskDaySchedule(
        val startTime: String = "",
        val endTime: String = ""
) {
    /**
     * Begin and end share today's UTC date and both bounds are inclusive; "08:00"-"16:00" is true
     * from 08:00 through 16:00 UTC.
     */
    fun isInside(): Boolean {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val now = utc.timeInMillis

        utc.set(Calendar.HOUR_OF_DAY, getHr(startTime))
        utc.set(Calendar.MINUTE, getMin(startTime))
        val begin = utc.timeInMillis

        utc.set(Calendar.HOUR_OF_DAY, getHr(endTime))
        utc.set(Calendar.MINUTE, getMin(endTime))

        // An end time at or before the start time means the window
        // crosses midnight, e.g. "22:00"-"02:00" ends tomorrow at 02:00.
        if (getHr(endTime) * 60 + getMin(endTime) <= getHr(startTime) * 60 + getMin(startTime))
            utc.add(Calendar.DAY_OF_YEAR, 1)

        val end = utc.timeInMillis

        return now in begin..end
    }

    /**
     * The UTC hour is shifted into the default zone for display, so "08:00" shows as "10:00" on a
     * device at UTC+2.
     */
    fun formatStartTime(): String {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.set(Calendar.HOUR_OF_DAY, getHr(startTime))
        utc.set(Calendar.MINUTE, getMin(startTime))

        val date = SimpleDateFormat("HH:mm")
        date.timeZone = TimeZone.getDefault()
        return date.format(utc.time)
    }

    fun formatEndTime(): String {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.set(Calendar.HOUR_OF_DAY, getHr(endTime))
        utc.set(Calendar.MINUTE, getMin(endTime))

        val date = SimpleDateFormat("HH:mm")
        date.timeZone = TimeZone.getDefault()
        return date.format(utc.time)
    }

    /**
     * Gives 0 unless the value splits on ':' into exactly two tokens, or when the first token is
     * not an integer; "8:30" gives 8, while "8" or "8:30:00" gives 0.
     */
    private fun getHr(value: String): Int {
        val st = StringTokenizer(value, ":", false)
        if (st.countTokens() == 2)
            return st.nextToken().toIntOrNull() ?: 0

        return 0
    }

    private fun getMin(value: String): Int {
        val st = StringTokenizer(value, ":", false)
        if (st.countTokens() == 2) {
            st.nextToken()
            return st.nextToken().toIntOrNull() ?: 0
        }

        return 0
    }
}
