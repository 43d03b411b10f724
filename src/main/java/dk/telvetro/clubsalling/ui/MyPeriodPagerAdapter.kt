/*
 * Pages through the months of one period, creating a MyDayMonthView per month and forwarding its
 * day clicks to the adapter's listener. setData swaps the period and notifies, and because
 * getItemPosition always returns POSITION_NONE the ViewPager discards and recreates every page
 * rather than keeping pages built for the old period. getMonthPosition maps a date to the page of
 * its month.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.ext.inSameMonthWith
import java.util.Date

class MyPeriodPagerAdapter(val context: Context) : PagerAdapter() {

    var period: MyDayPeriod? = null

    var onMyDayClickListener: (MyDayPeriod, MyDay) -> Unit = { _, _ -> }

    override fun getCount(): Int {
        // No pages while no period has been set.
        return period?.months()?.size ?: 0
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return MyDayMonthView(context).apply {
            onMyDayClickListener = { period, day ->
                this@MyPeriodPagerAdapter.onMyDayClickListener.invoke(
                    period,
                    day
                )
            }
            period?.let { period ->
                val month = period.months()[position]
                setMyDayPeriodAndMonth(period, month, period.findCurrentBooking())
            }
            container.addView(this)
        }
    }

    fun setData(period: MyDayPeriod) {
        this.period = period
        notifyDataSetChanged()
    }

    fun getMonthPosition(date: Date): Int {
        period?.months()?.find { it.inSameMonthWith(date) }?.let {
            // Index of the first month in the same month as the date; -1 when no period is set or
            // no month matches.
            return period?.months()?.indexOf(it) ?: -1
        }
        return -1
    }
}
