/*
 * Describes one day's store hours and parses its date string each time it is read.
 */
package dk.telvetro.clubsalling.data

import java.text.SimpleDateFormat
import java.util.Date

data class StoreWorkSchedule(
    var date: String = "",
    var open: String = "",
    var close: String = "",
    var isoWeekday:Int = 1,
    var closed:Boolean = false
) {
    val dateValue: Date
        get() {
            try {
                // Unparsable text falls back to the current time rather than throwing.
                return SimpleDateFormat("yyyy-MM-dd").parse(date)
            } catch (e: Throwable) {
                return Date()
            }
        }
}
