/*
 * Sends an analytics view event for the benefit the user settles on in a carousel. On scroll end,
 * the adapter position maps into period.benefits. If that id differs from the last one, any
 * pending event is cancelled and a coroutine on SGIO waits 500 ms before sending, so a benefit
 * passed within half a second sends nothing.
 */
package dk.telvetro.clubsalling.ui

import com.yarolegovich.discretescrollview.DiscreteScrollView
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyBenefitsOffersScrollListener(private val period: HeimdalBenefitPeriod) : DiscreteScrollView.ScrollStateChangeListener<ShopAdapter.ViewHolder> {

	private var visibleItemId: String? = null
	private var eventJob: Job? = null

	override fun onScrollStart(currentItemHolder: ShopAdapter.ViewHolder, adapterPosition: Int) {
		// Do nothing
	}

	override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: ShopAdapter.ViewHolder?, newCurrent: ShopAdapter.ViewHolder?) {
		// Do nothing
	}

	override fun onScrollEnd(currentItemHolder: ShopAdapter.ViewHolder, adapterPosition: Int) {
		// An out-of-range position gives null, which clears visibleItemId and sends no event.
		val benefit = this.period.benefits.getOrNull(adapterPosition)
		// Settling again on the same benefit leaves the pending or sent event alone, so it is not
		// reported twice.
		if (this.visibleItemId != benefit?.id) {
			this.visibleItemId = benefit?.id
			this.eventJob?.cancel()
			this.eventJob = GlobalScope.launch(SGIO) {
				delay(500)
				if (benefit != null) {
					CSGoogleAnalytics.sendMyBenefitListItemViewFromHomeScreenEvent(benefit)
				}
			}
		}
	}
}
