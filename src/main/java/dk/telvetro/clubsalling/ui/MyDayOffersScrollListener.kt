/*
 * Sends an analytics event for the period the home-screen carousel settles on, only when it
 * differs from the last one and only after it stays for 500 ms. Only onScrollEnd does any work.
 */
package dk.telvetro.clubsalling.ui

import com.yarolegovich.discretescrollview.DiscreteScrollView

import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.MyDayPeriod

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyDayOffersScrollListener(private val periods: List<MyDayPeriod>) : DiscreteScrollView.ScrollStateChangeListener<MyDaysPeriodsAdapter.ViewHolder> {

    private var visibleItemId: String? = null
    private var eventJob: Job? = null

    override fun onScrollEnd(currentItemHolder: MyDaysPeriodsAdapter.ViewHolder, adapterPosition: Int) {
        // An out-of-range position gives null, which resets the remembered id and sends no event.
        val period = periods.getOrNull(adapterPosition)
        if (visibleItemId != period?.backendId) {
            visibleItemId = period?.backendId
            // Debounce: only report the item if it stays visible for a moment
            eventJob?.cancel()
            // Cancelling the previous job first means a quick swipe past an item reports only the
            // one finally settled on.
            eventJob = GlobalScope.launch(SGIO) {
                delay(500)
                if (period != null) {
                    CSGoogleAnalytics.sendMyDayListItemViewFromHomeScreenEvent(period)
                }
            }
        }
    }

    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: MyDaysPeriodsAdapter.ViewHolder?,
        newCurrent: MyDaysPeriodsAdapter.ViewHolder?
    ) {}

    override fun onScrollStart(currentItemHolder: MyDaysPeriodsAdapter.ViewHolder, adapterPosition: Int) {}

}
