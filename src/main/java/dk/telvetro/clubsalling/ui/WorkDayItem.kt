/*
 * Renders one day of a store's schedule as a row: the weekday name, the date rewritten from
 * year-month-day form into day and short month name, and either the opening hours or a closed
 * label. The binding is inflated into this view during construction. Nothing is shown until setDay
 * is called with a StoreWorkSchedule.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.StoreWorkSchedule
import dk.telvetro.clubsalling.databinding.ViewWorkingDayItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class WorkDayItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWorkingDayItemBinding

    init {

        binding = ViewWorkingDayItemBinding.inflate(LayoutInflater.from(context), this, true)

        applyAttrs(attrs, defStyleAttr)
        wireEvents()
    }

    /**
     * Property initializers run in source order, so these formats are created after the init
     * block. Both use the default locale, so the month name follows the device language.
     */
    val dateReadFormat = SimpleDateFormat("yyyy-MM-dd")
    val dateRenderFormat = SimpleDateFormat("dd. MMM")

    private fun applyAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.DsgToolbar, defStyleAttr, 0)
            // The styled-attribute array must be recycled once obtained so it can be reused.
            array.recycle()
        }
    }

    fun setDay(day: StoreWorkSchedule) {
        // Values 1 to 7 map Monday to Sunday. Any other value leaves the previous weekday text in
        // place.
        when(day.isoWeekday) {
            1 -> binding.textDayWeek.setText(R.string.Stores_DayMon)
            2 -> binding.textDayWeek.setText(R.string.Stores_DayTue)
            3 -> binding.textDayWeek.setText(R.string.Stores_DayWed)
            4 -> binding.textDayWeek.setText(R.string.Stores_DayThu)
            5 -> binding.textDayWeek.setText(R.string.Stores_DayFri)
            6 -> binding.textDayWeek.setText(R.string.Stores_DaySat)
            7 -> binding.textDayWeek.setText(R.string.Stores_DaySun)
        }

        try {
            // The rendered date is lowercased in the default locale. A parse failure, or any other
            // throw, drops to the catch, which shows the raw date string.
            binding.textDayDate.text = dateRenderFormat.format(dateReadFormat.parse(day.date)).lowercase(Locale.getDefault())
        } catch (_: Throwable) {
            binding.textDayDate.text = day.date
        }

        try {
            if (day.closed) {
                binding.textDayHours.setText(R.string.Stores_Closed)
            } else {
                // Keeps hours and minutes, so "09:30:00" and "17:00:00" become "09:30 - 17:00".
                binding.textDayHours.text = day.open.substring(0, 5) + " - " + day.close.substring(0, 5)
            }
        } catch (_: Throwable) {
            // A value shorter than five characters makes substring throw. This branch then shows
            // the full times.
            if (day.closed) {
                binding.textDayHours.setText(R.string.Stores_Closed)
            } else {
                binding.textDayHours.text = day.open + " - " + day.close
            }
        }
    }

    private fun wireEvents() {

    }
}
