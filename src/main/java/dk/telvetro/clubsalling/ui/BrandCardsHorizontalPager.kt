/*
 * Shows brand cards in a horizontal discrete-scroll pager with a page indicator, restoring and
 * saving the last viewed position through AppSettings under the BrandCards key. setData builds a
 * fresh adapter on each call and swaps out the scroll and scroll-state listeners registered by the
 * previous call, so they do not pile up. It then scrolls to the restored position and sends card
 * taps on to cardClickListener. getCurrentItem reads the pager position back through the adapter.
 * HorizontalItemDecoration gives every item equal left and right padding.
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
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.databinding.ViewMysurpriseMinilistPagerBinding
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.PeriodsListItemType

class BrandCardsHorizontalPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = ViewMysurpriseMinilistPagerBinding.inflate(LayoutInflater.from(context), this, true)
    var cardClickListener: (HeimdalBrandCard) -> Unit = {}
    private var indicatorScrollListener: DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>? = null
    private var brandCardsScrollListener: BrandCardsScrollListener? = null

    init {
        binding.viewMiniPager.addItemDecoration(HorizontalItemDecoration())
    }

    fun setData(events: List<HeimdalBrandCard>) {
        val adapter = BrandCardsAdapter(events)
        // The saved position is clamped to the list: a stored 5 with 3 cards gives 2. With an
        // empty list the upper bound is maxOf(-1, 0) = 0, so the result is 0.
        val initialHorizontalPosition = AppSettings.getPeriodHorizontalItemPosition(PeriodsListItemType.BrandCards)
            .coerceIn(0, maxOf(events.size - 1, 0))

        // A single card needs no indicator, so it is hidden.
        if (events.size == 1) {
            binding.viewMiniIndicator.visibility = View.GONE
        } else {
            binding.viewMiniIndicator.visibility = View.VISIBLE
            binding.viewMiniIndicator.setPageCount(events.size)
            binding.viewMiniIndicator.setCurrentPage(initialHorizontalPosition, false)
        }

        binding.viewMiniPager.setOrientation(DSVOrientation.HORIZONTAL)
        binding.viewMiniPager.setItemTransitionTimeMillis(300)
        binding.viewMiniPager.setAdapter(adapter)
        // The listener from the previous setData call is removed first; otherwise each call would
        // add another listener that moves the indicator and writes the setting.
        indicatorScrollListener?.let { binding.viewMiniPager.removeScrollListener(it) }
        val scrollListener = DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> { _, _, newPosition, _, _ ->
            binding.viewMiniIndicator.setCurrentPage(newPosition, true)
            // Each settled position is saved, so the next setData call starts there.
            AppSettings.setPeriodHorizontalItemPosition(PeriodsListItemType.BrandCards, newPosition)
        }
        indicatorScrollListener = scrollListener
        binding.viewMiniPager.addScrollListener(scrollListener)

        brandCardsScrollListener?.let { binding.viewMiniPager.removeScrollStateChangeListener(it) }
        // A new state listener is built over this call's list so that analytics positions match
        // the current cards.
        val stateListener = BrandCardsScrollListener(events)
        brandCardsScrollListener = stateListener
        binding.viewMiniPager.addScrollStateChangeListener(stateListener)
        binding.viewMiniPager.scrollToPosition(initialHorizontalPosition)
        // The lambda reads cardClickListener at click time, so reassigning it later still takes
        // effect.
        adapter.onCardClick = { e -> cardClickListener(e) }
    }

    fun getCurrentItem() : HeimdalBrandCard? {
        val currentPosition = binding.viewMiniPager.getCurrentItem()
        // Before setData there is no BrandCardsAdapter, so the cast gives null and the method
        // returns null.
        val adapter = binding.viewMiniPager.adapter as? BrandCardsAdapter
        return adapter?.getItemByIndex(currentPosition)
    }

    class HorizontalItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The dimension is read once per decoration and truncated to whole pixels.
         */
        val padding = App.self.resources.getDimension(R.dimen.feature_redesign_receipts_pager_horizontal_padding).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Views with no adapter position get no offset.
            if( parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION ) return

            outRect.left = padding
            outRect.right = padding
        }
    }

}
