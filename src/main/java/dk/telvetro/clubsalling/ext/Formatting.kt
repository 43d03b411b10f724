/*
 * Turns dates, epoch millisecond values, amounts and quantities into display strings, and builds
 * countdown text and parts for a future time. Each fixed-pattern formatter lives in a ThreadLocal
 * that starts empty. The first call on a thread builds the formatter with its builder function and
 * stores it, so later calls on that thread reuse it and no SimpleDateFormat is shared across
 * threads. Long overloads wrap the value in a Date and use the same cached formatters.
 */
package dk.telvetro.clubsalling.ext

import android.annotation.SuppressLint
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Per-thread cache that stays empty until a date-only formatting call fills it; the Date and Long
 * date-only functions share it.
 */
@SuppressLint("SimpleDateFormat")
val appDateOnlyFormatter = ThreadLocal<SimpleDateFormat>()

@SuppressLint("SimpleDateFormat")
val appDateAndTimeFormatter = ThreadLocal<SimpleDateFormat>()

@SuppressLint("SimpleDateFormat")
val appTimeOnlyFormatter = ThreadLocal<SimpleDateFormat>()

@SuppressLint("SimpleDateFormat")
val appReceiptDateFormatter = ThreadLocal<SimpleDateFormat>()

@SuppressLint("SimpleDateFormat")
val appReceiptFullDateFormatter = ThreadLocal<SimpleDateFormat>()

val appAmountFormatter = ThreadLocal<NumberFormat>()

private fun appDateAndTimeFormatterBuilder(): SimpleDateFormat {
    return SimpleDateFormat("dd.MM.yyyy HH:mm")
}

private fun appDateOnlyFormatterBuilder(): SimpleDateFormat {
    return SimpleDateFormat("dd.MM.yyyy")
}

private fun appTimeOnlyFormatterBuilder(): SimpleDateFormat {
    return SimpleDateFormat("HH:mm")
}

private fun appReceiptDateFormatterBuilder(): SimpleDateFormat {
    return SimpleDateFormat("HH:mm dd.MM.yyyy")
}

private fun appReceiptFullDateFormatterBuilder(): SimpleDateFormat {
    // The month name is written in the default locale that is current when this thread's formatter
    // is first built.
    return SimpleDateFormat("dd MMMM. yyyy - HH:mm")
}

/**
 * Uses '.' for grouping, ',' for decimals and always two fraction digits, so 1234.5 becomes
 * "1.234,50" and 0.5 becomes "0,50".
 */
private fun appAmountFormatterBuilder(): DecimalFormat {
    @Suppress("LocalVariableName")
    val _symbols = DecimalFormatSymbols.getInstance()
    _symbols.groupingSeparator = '.'
    _symbols.decimalSeparator = ','

    return DecimalFormat("###,##0.00", _symbols)
}

fun Long.toReceiptDateFormattedString(): String {
    return Date(this).toReceiptDateFormattedString()
}

fun Long.toReceiptFullDateFormattedString(): String {
    return Date(this).toReceiptFullDateFormattedString()
}

fun Date.toReceiptDateFormattedString(): String {
    val formatter = appReceiptDateFormatter.get() ?: appReceiptDateFormatterBuilder().apply { appReceiptDateFormatter.set(this) }
    return formatter.format(this)
}

fun Date.toReceiptFullDateFormattedString(): String {
    val formatter = appReceiptFullDateFormatter.get() // reuse same date formatter
        ?: appReceiptFullDateFormatterBuilder().apply { appReceiptFullDateFormatter.set(this) }
    return formatter.format(this)
}

fun Date.toFormattedString(): String {
    val formatter = appDateAndTimeFormatter.get() // reuse same date formatter
        ?: appDateAndTimeFormatterBuilder().apply { appDateAndTimeFormatter.set(this) }
    return formatter.format(this)
}

fun Date.toDateOnlyFormattedString(): String {
    val formatter = appDateOnlyFormatter.get() // reuse same date formatter
        ?: appDateOnlyFormatterBuilder().apply { appDateOnlyFormatter.set(this) }
    return formatter.format(this)
}

fun Long.toDateOnlyFormattedString(): String {
    val formatter = appDateOnlyFormatter.get() // reuse same date formatter
        ?: appDateOnlyFormatterBuilder().apply { appDateOnlyFormatter.set(this) }
    return formatter.format(Date(this))
}

/**
 * Returns the time left from now until this date, or an empty string once the date is now or past.
 * For example, 3,723,000 ms left gives hours 1, minutes 2 and seconds 3. The short form pads
 * seconds to "03", and the long form uses plural resources and skips a zero hour or minute part.
 */
fun Date.formatAsCountdown(shortForm: Boolean = true): String {
    val millis = this.time - System.currentTimeMillis()

    if (millis <= 0) {
        return ""
    }

    val seconds: Int = (millis / 1000).toInt() % 60
    val minutes = ((millis / (1000 * 60)) % 60).toInt()
    // Hours do not wrap at 24, so 25 hours remaining show as 25 hours.
    val hours = (millis / (1000 * 60 * 60)).toInt()

    val sb = StringBuilder()

    if (shortForm) {
        if (hours > 0) sb.append("$hours${App.self.getString(R.string.hours_short)} ")
        sb.append("$minutes${App.self.getString(R.string.minutes_short)} ${String.format("%02d", seconds)}${App.self.getString(R.string.seconds_short)}")
    } else {
        if (hours > 0) sb.append("${App.self.resources.getQuantityString(R.plurals.hours, hours, hours)} ")
        if (minutes > 0) sb.append("${App.self.resources.getQuantityString(R.plurals.minutes, minutes, minutes)} ")
        if (seconds >= 0) sb.append("${App.self.resources.getQuantityString(R.plurals.seconds, seconds, seconds)}")
    }

    return sb.toString()
}

/**
 *  the returned values are hours, minutes, seconds
 */
fun Long.millisecondsToCountdownParts(): List<Int> {
    val millis = this

    // Zero or negative input gives all zeros instead of negative parts.
    if (millis <= 0) {
        return listOf(0, 0, 0)
    }

    // 3,723,000 ms gives [1, 2, 3]. Hours wrap at 24.
    val seconds: Int = (millis / 1000).toInt() % 60
    val minutes = ((millis / (1000 * 60)) % 60).toInt()
    val hours = ((millis / (1000 * 60 * 60)) % 24).toInt()

    return listOf(hours, minutes, seconds)
}

fun Date.toFormattedString(pattern: String): String {
    // no cached formatter here, because the pattern is not fixed
    val formatter = SimpleDateFormat(pattern)
    return formatter.format(this)
}

/**
 * Keeps the first character unchanged, puts a space before each later uppercase letter and
 * lowercases every later character, so "camelCaseText" becomes "camel case text".
 */
fun String.splitCamelCase(): String =
    fold(StringBuilder()) { sb, c ->
        if (sb.isEmpty()) {
            sb.append(c)
        } else {
            if (c.isUpperCase()) {
                sb.append(" ")
            }
            sb.append(c.lowercaseChar())
            sb
        }
    }.toString()

fun Double.toAmountFormattedString(): String {
    val formatter = appAmountFormatter.get() ?: appAmountFormatterBuilder().apply { appAmountFormatter.set(this) }
    return formatter.format(this)
}

fun Double.toQtyFormattedString(pricePerSingleItem: Double): String {
    // A whole quantity prints as an integer and any other as an amount, so 2.0 with 15.5 gives "2
    // x 15,50" and 1.5 gives "1,50 x 15,50".
    val qtyFormatted = if ((this % 1) == 0.0) this.toInt().toString() else this.toAmountFormattedString()
    return "${qtyFormatted} x ${pricePerSingleItem.toAmountFormattedString()}"
}
