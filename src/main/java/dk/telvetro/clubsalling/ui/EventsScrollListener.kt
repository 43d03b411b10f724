package dk.telvetro.clubsalling.ui

import com.yarolegovich.discretescrollview.DiscreteScrollView
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.HeimdalEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports an event offer view once the user has stayed on an event for 500 ms.
 *
 * [events] must be the same data‑set that is handed to [EventsAdapter].
 */
class EventsScrollListener(
	val events: List<HeimdalEvent>
) : DiscreteScrollView.ScrollStateChangeListener<EventsAdapter.ViewHolder> {
	
	// 500 ms timer (re‑started on each onScrollEnd)
	private var eventJob: Job? = null
	
	// Prevent duplicate firings while the same card is visible
	private var visibleItemId: String? = null
	
	override fun onScrollStart(
		currentItemHolder: EventsAdapter.ViewHolder,
		adapterPosition: Int
	) = Unit
	
	override fun onScroll(
		scrollPosition: Float,
		currentPosition: Int,
		newPosition: Int,
		currentHolder: EventsAdapter.ViewHolder?,
		newCurrent: EventsAdapter.ViewHolder?
	) = Unit
	
	override fun onScrollEnd(
		currentItemHolder: EventsAdapter.ViewHolder,
		adapterPosition: Int
	) {
		// An out-of-range position gives a null event, which still cancels any pending report and
		// sends nothing.
		val event = events.getOrNull(adapterPosition)
		// Settling again on the same card leaves its running timer alone; only a change of id
		// restarts it.
		if (visibleItemId != event?.id) {
			visibleItemId = event?.id
			
			// Cancelling the previous job means only a card held for the full 500 ms is reported.
			eventJob?.cancel()
			eventJob = GlobalScope.launch(SGIO) {
				delay(500)
				if (event != null) {
					CSGoogleAnalytics.sendEventOfferViewEvent(event)
				}
			}
		}
	}
}
