/*
 * Reports a brand offer view to analytics once scrolling settles on a card, and only onScrollEnd
 * does any work. It remembers the id of the last settled card, so settling again on the same card
 * sends nothing. A new card cancels any pending report and starts a send delayed by 500 ms on
 * SGIO, so a card that is left within 500 ms is never reported.
 */
package dk.telvetro.clubsalling.ui

import com.yarolegovich.discretescrollview.DiscreteScrollView
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrandCardsScrollListener(val cards: List<HeimdalBrandCard>) : DiscreteScrollView.ScrollStateChangeListener<BrandCardsAdapter.ViewHolder> {

    private var visibleItemId: String? = null
    private var eventJob: Job? = null

    override fun onScroll(scrollPosition: Float, currentIndex: Int, newIndex: Int, currentHolder: BrandCardsAdapter.ViewHolder?, newCurrent: BrandCardsAdapter.ViewHolder?) {
    }

    override fun onScrollStart(currentItemHolder: BrandCardsAdapter.ViewHolder, adapterPosition: Int) {
    }

    override fun onScrollEnd(currentItemHolder: BrandCardsAdapter.ViewHolder, adapterPosition: Int) {
        val card = cards.getOrNull(adapterPosition)
        // An out-of-range position gives a null card and a null id, which matches the initial null
        // and returns early.
        if (visibleItemId == card?.id) return
        visibleItemId = card?.id

        // Report the view only once the card has stayed visible for a while
        eventJob?.cancel()
        // GlobalScope is not tied to the view, so the job runs on after the view goes away unless
        // a later scroll end cancels it.
        eventJob = GlobalScope.launch(SGIO) {
            delay(500)
            // With a null card the pending report is still cancelled, but nothing is sent.
            card?.let {
                CSGoogleAnalytics.sendBrandOfferViewEvent(it)
            }
        }
    }
}
