// Stand-in for com.github.florent37:singledateandtimepicker's SingleDateAndTimePicker: number wheels
// for day of month, month, year, hour and minute (each shown or hidden), a weekday line for the
// "days" display, an upper date limit and date-changed listeners.
package com.github.florent37.singledateandtimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SingleDateAndTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface OnDateChangedListener {
        fun onDateChanged(displayed: String, date: Date)
    }

    private val calendar = Calendar.getInstance()
    private var maxDate: Date? = null
    private val listeners = mutableListOf<OnDateChangedListener>()
    /**
     * The weekday line is a fixed label that cannot be scrolled and starts hidden, while the
     * library shows a scrollable days wheel by default. The number wheels below all start shown,
     * while the library hides the month, year and day-of-month wheels until they are turned on.
     */
    private val dayLabel = TextView(context).also { it.visibility = View.GONE }
    private val wheels = linkedMapOf(
        Calendar.DAY_OF_MONTH to NumberPicker(context),
        Calendar.MONTH to NumberPicker(context).apply {
            minValue = 0
            maxValue = 11
            displayedValues = DateFormatSymbols.getInstance().months.copyOf(12)
        },
        Calendar.YEAR to NumberPicker(context),
        Calendar.HOUR_OF_DAY to NumberPicker(context).apply { maxValue = 23 },
        Calendar.MINUTE to NumberPicker(context).apply { maxValue = 59 }
    )

    init {
        orientation = VERTICAL
        addView(dayLabel)
        val row = LinearLayout(context)
        wheels.forEach { (field, wheel) ->
            row.addView(wheel)
            wheel.setOnValueChangedListener { _, _, value -> onWheel(field, value) }
        }
        addView(row)
        refresh()
    }

    fun setDisplayDays(display: Boolean) = show(dayLabel, display)
    fun setDisplayDaysOfMonth(display: Boolean) = show(wheels.getValue(Calendar.DAY_OF_MONTH), display)
    fun setDisplayMonths(display: Boolean) = show(wheels.getValue(Calendar.MONTH), display)
    fun setDisplayYears(display: Boolean) = show(wheels.getValue(Calendar.YEAR), display)
    fun setDisplayHours(display: Boolean) = show(wheels.getValue(Calendar.HOUR_OF_DAY), display)
    fun setDisplayMinutes(display: Boolean) = show(wheels.getValue(Calendar.MINUTE), display)

    fun setMaxDate(maxDate: Date) {
        this.maxDate = maxDate
        clamp()
        refresh()
    }

    fun selectDate(date: Calendar) {
        calendar.timeInMillis = date.timeInMillis
        clamp()
        refresh()
    }

    fun addOnDateChangedListener(listener: OnDateChangedListener) {
        listeners += listener
    }

    private fun show(view: View, display: Boolean) {
        view.visibility = if (display) View.VISIBLE else View.GONE
    }

    private fun onWheel(field: Int, value: Int) {
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(field, value)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            calendar.set(field, value)
        }
        clamp()
        refresh()
        val displayed = SimpleDateFormat.getDateTimeInstance().format(calendar.time)
        listeners.forEach { it.onDateChanged(displayed, calendar.time) }
    }

    private fun clamp() {
        maxDate?.let { if (calendar.time.after(it)) calendar.time = it }
    }

    private fun refresh() {
        val maxYear = maxDate?.let { Calendar.getInstance().apply { time = it }.get(Calendar.YEAR) } ?: (calendar.get(Calendar.YEAR) + 100)
        wheels.getValue(Calendar.YEAR).apply { maxValue = maxYear; minValue = maxYear - 150 }
        wheels.getValue(Calendar.DAY_OF_MONTH).apply { minValue = 1; maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) }
        wheels.forEach { (field, wheel) -> wheel.value = calendar.get(field) }
        dayLabel.text = SimpleDateFormat("EEE d MMM").format(calendar.time)
    }
}
