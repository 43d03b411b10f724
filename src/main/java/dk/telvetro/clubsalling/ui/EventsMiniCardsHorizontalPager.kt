/*
 * Shows a list of events as horizontally snapping cards in a DiscreteScrollView with a page
 * indicator, and remembers the selected card per store through AppSettings. setData builds a new
 * adapter and picks the settings key from the first event's store, falling back to Aarhus for an
 * empty list. It then clamps the saved position, replaces any listeners from an earlier call, and
 * scrolls to that position. Card clicks travel from adapter.onCardClick to eventClickListener,
 * which is read at click time, so assigning it after setData still works.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalEventsStore
import dk.telvetro.clubsalling.databinding.ViewMysurpriseMinilistPagerBinding

class EventsMiniCardsHorizontalPager @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
	
	private val binding: ViewMysurpriseMinilistPagerBinding
	
	var eventClickListener: (HeimdalEvent) -> Unit = {}
	
	/**
	 * Kept so the next setData call can remove this listener before adding a new one.
	 */
	private var scrollListener: DiscreteScrollView.ScrollListener<*>? = null
	private var scrollStateListener: DiscreteScrollView.ScrollStateChangeListener<*>? = null
	
	init {
		binding = ViewMysurpriseMinilistPagerBinding.inflate(
			LayoutInflater.from(context), this, true
		)
		
		// Added once here rather than in setData, so calling setData again does not stack the
		// padding.
		binding.viewMiniPager.addItemDecoration(HorizontalItemDecoration())
	}
	
	fun setData(events: List<HeimdalEvent>) {
		val adapter: EventsAdapter = EventsAdapter(events)
		
		val firstEvent = events.firstOrNull()
		val store = firstEvent?.store ?: HeimdalEventsStore.Aarhus
		val type = when (store) {
			HeimdalEventsStore.Aalborg -> MyDayPeridosListView.PeriodsListItemType.EventsAalborg
			HeimdalEventsStore.Aarhus -> MyDayPeridosListView.PeriodsListItemType.EventsAarhus
		}
		// Clamps to the list bounds: a saved 5 with 3 events gives 2, and an empty list gives 0.
		val currentPosition = AppSettings.getPeriodHorizontalItemPosition(type)
			.coerceIn(0, maxOf(events.size - 1, 0))
		
		// An empty list takes the else branch and shows the indicator with a page count of 0.
		if (events.size == 1) {
			binding.viewMiniIndicator.visibility = View.GONE
		} else {
			binding.viewMiniIndicator.visibility = View.VISIBLE
			binding.viewMiniIndicator.setPageCount(events.size)
			
			binding.viewMiniIndicator.setCurrentPage(currentPosition, false)
		}
		
		binding.viewMiniPager.setOrientation(DSVOrientation.HORIZONTAL)
		binding.viewMiniPager.setItemTransitionTimeMillis(300)
		
		binding.viewMiniPager.adapter = adapter
		
		// Removing the previous pair keeps repeated setData calls from saving positions under an
		// old key or reporting views from an old list.
		scrollListener?.let { binding.viewMiniPager.removeScrollListener(it) }
		scrollStateListener?.let { binding.viewMiniPager.removeScrollStateChangeListener(it) }
		
		// Captures this call's type, so the scrolled-to position is saved under the key for the
		// current store.
		val newScrollListener = DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> { _, _, newPosition, _, _ ->
			binding.viewMiniIndicator.setCurrentPage(newPosition, true)
			
			// Save current position into app settings
			AppSettings.setPeriodHorizontalItemPosition(type, newPosition)
		}
		scrollListener = newScrollListener
		binding.viewMiniPager.addScrollListener(newScrollListener)
		
		// Receives the same list as the adapter because it looks events up by adapter position.
		val newScrollStateListener = EventsScrollListener(events)
		scrollStateListener = newScrollStateListener
		binding.viewMiniPager.addScrollStateChangeListener(newScrollStateListener)
		
		// Initial scroll to position AFTER scroll listener has been setup
		binding.viewMiniPager.scrollToPosition(currentPosition)
		
		adapter.onCardClick = { event ->
			eventClickListener(event)
		}
	}
	
	/**
	 * Returns null while the pager's adapter is not an EventsAdapter, for example before setData
	 * has run.
	 */
	fun getCurrentItem(): HeimdalEvent? {
		val item = binding.viewMiniPager.currentItem
		val adapter = binding.viewMiniPager.adapter
		
		val eventsAdapter = (adapter as? EventsAdapter)
		return eventsAdapter?.getItemByIndex(item)
	}
	
	
	
	class HorizontalItemDecoration(): RecyclerView.ItemDecoration() {
		/**
		 * Read once per decoration from the application's resources, so each card gets this gap on
		 * both sides and adjacent cards sit twice this distance apart.
		 */
		val padding: Int =
			App.self.resources.getDimension(R.dimen.feature_redesign_receipts_pager_horizontal_padding)
				.toInt()
		
		override fun getItemOffsets(
			outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
		) {
			// Only apply offsets to views that still have a valid adapter position.
			if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
				return
			}
			outRect.left = padding
			outRect.right = padding
		}
	}
}
