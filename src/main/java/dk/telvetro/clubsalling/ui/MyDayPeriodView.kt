/*
 * Pages through one MyDayPeriod with a ViewPager whose pages come from MyPeriodPagerAdapter. A day
 * click inside the adapter is passed on to onMyDayClickListener. The scroll methods move one page
 * at a time and stop at either end.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.util.SallingClock

class MyDayPeriodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var periodAdapter: MyPeriodPagerAdapter
    var onMyDayClickListener: (myPeriod: MyDayPeriod, myDay: MyDay) -> Unit = { _, _ -> }

    init {
        periodAdapter = MyPeriodPagerAdapter(context)
        // The listener is wrapped in a lambda that reads the property on every click, so a handler
        // assigned later still receives events.
        periodAdapter.onMyDayClickListener = { period, day ->
            onMyDayClickListener.invoke(period, day)
        }
        this.adapter = periodAdapter
    }

    fun setPeriod(period: MyDayPeriod) {
        periodAdapter.setData(period)
    }

    fun scrollToCurrentMonth() {
        // The adapter turns the current SallingClock time into a page position.
        currentItem = periodAdapter.getMonthPosition(SallingClock.now())
    }

    fun scrollLeft() {
        if (currentItem > 0) {
            currentItem -= 1
        }
    }

    fun scrollRight() {
        if (currentItem < periodAdapter.count - 1) {
            currentItem += 1
        }
    }
}
