/*
 * Converts Dates to and from JSON strings for Gson. Writing uses one local-time pattern, while
 * reading tries several patterns in turn until one parses. Each pattern sits in a per-thread
 * SimpleDateFormat in the companion object, so read, write and the static short-date helper share
 * formatters without sharing them across threads.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateTimeConverter : TypeAdapter<Date>() {

    companion object {
        /**
         * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance,
         * created on its first get().
         */
        private val shortDateFormatWithTZ = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return makeShortDateFormat()
            }
        }

        private val shortDateFormatWithTZ2 = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return makeShortDateFormat2()
            }
        }

        private val fullDateFormat = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return makeFullDateFormat()
            }
        }
        private val fullDateFormatWithTZ = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return makeFullDateFormatWithTZ()
            }
        }

        private val fullDateFormatWithTZ2 = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return makeFullDateFormatWithTZ2()
            }
        }

        private fun makeShortDateFormat(): SimpleDateFormat {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
            // them into the next year.
            sdf.isLenient = false
            return sdf
        }

        private fun makeShortDateFormat2(): SimpleDateFormat {
            return SimpleDateFormat("dd-MM-yyyy")
        }

        private fun makeFullDateFormat(): SimpleDateFormat {
            return SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
        }

        private fun makeFullDateFormatWithTZ2(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        }

        private fun makeFullDateFormatWithTZ(): SimpleDateFormat {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // The quoted Z is matched only as literal text, so the GMT zone set here decides how
            // the time is read.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            return sdf
        }

        /**
         * Formats with the strict year-first pattern in the default zone, and returns an empty
         * string for null.
         */
        fun toHeimdalApiShortDate(date: Date?): String {
            return if (date != null) {
                shortDateFormatWithTZ.get().format(date)
            } else ""
        }
    }

    override fun write(writer: JsonWriter, value: Date?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Written in the default time zone with no zone suffix, which is the pattern that read
        // tries third.
        writer.value(fullDateFormatWithTZ2.get().format(value))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val `val` = reader.nextString()
        var res: Date? = null
        try {
            // Strings longer than 10 characters go to the dotted day-first pattern and others to
            // the strict year-first one. Any failure leaves res null, so the later attempts run.
            res = if (`val`.length > 10) fullDateFormat.get().parse(`val`) else shortDateFormatWithTZ.get().parse(`val`)
        } catch (ignored: Throwable) {
        }

        if (res == null) {
            try {
                res = fullDateFormatWithTZ.get().parse(`val`)
            } catch (ignored: Throwable) {
            }
        }

        if (res == null) {
            try {
                res = fullDateFormatWithTZ2.get().parse(`val`)
            } catch (ignored: Throwable) {
            }
        }

        if (res == null) {
            try {
                res = shortDateFormatWithTZ2.get().parse(`val`)
            } catch (ignored: Throwable) {
            }
        }

        // When no pattern parses, the epoch Date(0L) is returned rather than null.
        return res ?: Date(0L)
    }

}
