/*
 * Shows the month calendar for one period: the period and month go to the inner calendar view only
 * when the month lies inside the period. Each of the three properties re-renders on assignment,
 * and render does nothing until both the period and the month are set. Taps on days in the
 * calendar are passed on to onMyDayClickListener.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.databinding.ComponentMydayPeriodMonthviewBinding

import java.util.Calendar
import java.util.Date

class MyDayMonthView : FrameLayout {

    var booking: MyDay? = null
        set(value) {
            field      = value
            render()
        }

    fun setMyDayPeriodAndMonth(period: MyDayPeriod, month: Date, currentBooking: MyDay?) {
        mydayPeriod = period
        mydayMonth  = month
        this.booking = currentBooking
        render()
    }

    var mydayMonth: Date? = null
        set(value) {
            field = value
            render()
        }

    var mydayPeriod: MyDayPeriod? = null
        set(value) {
            field = value
            render()
        }

    /**
     * Attaches the inflated layout as this view's child; it is declared before the init block,
     * which needs it.
     */
    private val binding = ComponentMydayPeriodMonthviewBinding.inflate(
        LayoutInflater.from(context), this, true)

    var onMyDayClickListener: (myDayPeriod: MyDayPeriod, myDay: MyDay) -> Unit = { _, _ ->  }

    private fun render() {
        val period = mydayPeriod ?: return
        val month = mydayMonth ?: return
        val c      = Calendar.getInstance()
        // Only show months that fall inside the current period
        if (period.contains(month)) {
            c.time = month
            binding.viewCalendar.setMonthParams(period, month)

        }
    }

    init {
        // The listener is read at tap time, so replacing it later still takes effect.
        binding.viewCalendar.setMyDayClickListener { p, b -> onMyDayClickListener.invoke(p, b) }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
