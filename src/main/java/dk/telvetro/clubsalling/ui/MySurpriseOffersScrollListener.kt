/*
 * Sends one analytics view event for each surprise card the user settles on after scrolling.
 * onScrollEnd looks up the item at the adapter position and compares its id with the last one it
 * reported. Only when the id changes does it cancel the pending job and start a new delayed one,
 * so quick swipes past several cards report only the last.
 */
package dk.telvetro.clubsalling.ui

import com.yarolegovich.discretescrollview.DiscreteScrollView
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.MySurprise
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MySurpriseOffersScrollListener(private val surprises: List<MySurprise>) : DiscreteScrollView.ScrollStateChangeListener<MsAdapter.ViewHolder> {

    private var eventJob: Job? = null
    /**
     * Null at start, so the first card whose id is non-null is treated as new.
     */
    private var visibleItemId: String? = null

    override fun onScrollStart(currentItemHolder: MsAdapter.ViewHolder, adapterPosition: Int) {

    }

    override fun onScrollEnd(currentItemHolder: MsAdapter.ViewHolder, adapterPosition: Int) {
        // An out-of-range position gives null, which still changes visibleItemId but sends no
        // event.
        val item = surprises.getOrNull(adapterPosition)
        if (visibleItemId != item?.id) {
            visibleItemId = item?.id
            eventJob?.cancel()
            // Debounce: only report the item if it stays visible for a moment
            eventJob = GlobalScope.launch(SGIO) {
                delay(500L)
                item?.let { CSGoogleAnalytics.sendMySurpriseListItemViewEvent(it) }
            }
        }
    }

    override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: MsAdapter.ViewHolder?, newCurrent: MsAdapter.ViewHolder?) {

    }
}
