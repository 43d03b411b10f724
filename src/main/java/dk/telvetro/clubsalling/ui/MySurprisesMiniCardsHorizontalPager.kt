/*
 * Hosts a horizontal snapping pager of surprise mini cards with a page indicator. setData builds a
 * new adapter and restores the last saved position for the MySurprise period type, clamped to the
 * list. It then swaps in two new scroll listeners: one keeps the indicator and the saved position
 * in step with the pager, and the other reports viewed items to analytics. Card clicks are passed
 * to mySurpriseClickListener, and currentItem reads the surprise at the pager's current index.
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
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.databinding.ViewMysurpriseMinilistPagerBinding

class MySurprisesMiniCardsHorizontalPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewMysurpriseMinilistPagerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These references let the next setData remove the old listeners before adding new ones, so
     * repeated calls do not stack extra pairs.
     */
    private var positionScrollListener: DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>? = null
    private var offersScrollListener: MySurpriseOffersScrollListener? = null

    fun setData(surprises: List<MySurprise>) {
        runCatching {
            val adapter = MsAdapter(surprises)
            val initPos = AppSettings.getPeriodHorizontalItemPosition(MyDayPeridosListView.PeriodsListItemType.MySurprise)
                .coerceIn(0, maxOf(surprises.size - 1, 0))
            binding.viewMiniIndicator.setPageCount(surprises.size)
            binding.viewMiniIndicator.setCurrentPage(initPos, false)
            binding.viewMiniPager.orientation = DSVOrientation.HORIZONTAL
            binding.viewMiniPager.setItemTransitionTimeMillis(300)
            binding.viewMiniPager.adapter = adapter
            positionScrollListener?.let { binding.viewMiniPager.removeScrollListener(it) }
            offersScrollListener?.let { binding.viewMiniPager.removeScrollStateChangeListener(it) }
            // Each settled page updates the indicator with animation and saves the index, so the
            // next setData restores it.
            val scrollListener = DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> { _, _, newPosition, _, _ ->
                binding.viewMiniIndicator.setCurrentPage(newPosition, true)
                AppSettings.setPeriodHorizontalItemPosition(MyDayPeridosListView.PeriodsListItemType.MySurprise, newPosition)
            }
            positionScrollListener = scrollListener
            binding.viewMiniPager.addScrollListener(scrollListener)
            val offersListener = MySurpriseOffersScrollListener(
                surprises
            )
            offersScrollListener = offersListener
            binding.viewMiniPager.addScrollStateChangeListener(offersListener)
            // Listeners and the adapter are set before this jump, so the pager opens on the
            // restored card.
            binding.viewMiniPager.scrollToPosition(initPos)
            // The lambda reads mySurpriseClickListener at click time, so later reassignments of
            // that property still take effect.
            adapter.onInfoCardClick = { mySurpriseClickListener(it) }
        }
    }

    var mySurpriseClickListener: (MySurprise) -> Unit = {}

    val currentItem: MySurprise?
        get() {
            val position = binding.viewMiniPager.currentItem
            // Null when the pager's adapter is missing or is not an MsAdapter, such as before
            // setData has set one.
            return (binding.viewMiniPager.adapter as? MsAdapter)?.getItemByIndex(position)
        }

    class HorizontalItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Read once from the application resources when each decoration is created.
         */
        val padding = App.self.resources.getDimension(R.dimen.feature_redesign_receipts_pager_horizontal_padding).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Views without an adapter position get no offset. All other views get the same gap on
            // the left and right.
            if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
                outRect.right = padding
                outRect.left = padding
            }
        }
    }

    init {
        // Added once here rather than in setData, so repeated setData calls do not pile up extra
        // padding.
        binding.viewMiniPager.addItemDecoration(HorizontalItemDecoration())
    }

}
