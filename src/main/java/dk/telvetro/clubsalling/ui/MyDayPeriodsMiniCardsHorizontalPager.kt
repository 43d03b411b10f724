/*
 * Shows a list of MyDayPeriod mini cards in a horizontal DiscreteScrollView with a page indicator
 * below it. setData builds a new adapter, restores the last position saved in AppSettings, and
 * attaches listeners. On every scroll, the listeners update the indicator and save the new
 * position. Card taps go to myPeriodClickListener, and getCurrentItem returns the period now
 * centred.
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
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.databinding.ViewMysurpriseMinilistPagerBinding

class MyDayPeriodsMiniCardsHorizontalPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var myPeriodClickListener: (MyDayPeriod) -> Unit = {}
    private val binding: ViewMysurpriseMinilistPagerBinding
    /**
     * Both listeners are kept so the next setData call can remove them before adding new ones.
     */
    private var scrollListener: DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>? = null
    private var offersScrollListener: MyDayOffersScrollListener? = null

    init {
        binding = ViewMysurpriseMinilistPagerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewMiniPager.addItemDecoration(HorizontalItemDecoration())
    }

    fun setData(periods: List<MyDayPeriod>) {
        val adapter = MyDaysPeriodsAdapter(periods)
        // The saved index is clamped to the list. For example, a saved 5 with 3 periods becomes 2.
        // maxOf keeps the range at 0..0 for an empty list, because coerceIn throws when min
        // exceeds max.
        val currentItemPosition = AppSettings.getPeriodHorizontalItemPosition(MyDayPeridosListView.PeriodsListItemType.MyDay)
            .coerceIn(0, maxOf(periods.size - 1, 0))

        binding.viewMiniIndicator.setPageCount(periods.size)
        binding.viewMiniIndicator.setCurrentPage(currentItemPosition, animate = false)

        binding.viewMiniPager.apply {
            setOrientation(DSVOrientation.HORIZONTAL)
            setItemTransitionTimeMillis(300)
            setAdapter(adapter)
            // Removing the previous listeners stops repeated setData calls from stacking duplicate
            // callbacks.
            scrollListener?.let { removeScrollListener(it) }
            offersScrollListener?.let { removeScrollStateChangeListener(it) }
            scrollListener = DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> { _, _, index, _, _ ->
                binding.viewMiniIndicator.setCurrentPage(index, animate = true)
                // Saving the index on every scroll means a later setData reopens at the same card.
                AppSettings.setPeriodHorizontalItemPosition(MyDayPeridosListView.PeriodsListItemType.MyDay, index)
            }.also { addScrollListener(it) }
            offersScrollListener = MyDayOffersScrollListener(periods).also { addScrollStateChangeListener(it) }
            // The restored position is applied only after the adapter and listeners are in place.
            scrollToPosition(currentItemPosition)
        }

        // The handler wraps myPeriodClickListener in a lambda that reads the property on each tap,
        // so reassigning it later still takes effect.
        adapter.onInfoCardClick = {
            myPeriodClickListener(it)
        }
    }


    class HorizontalItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The padding is read from application resources once, when each decoration is created.
         */
        val padding =
            App.self.resources.getDimension(R.dimen.feature_redesign_receipts_pager_horizontal_padding).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only items that still have an adapter position get side padding. Views without a
            // position, such as ones being removed, get no offset.
            if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
                outRect.left = padding
                outRect.right = padding
            }
        }
    }

    fun getCurrentItem(): MyDayPeriod? {
        val pos = binding.viewMiniPager.currentItem
        // Returns null when the adapter is missing or is not a MyDaysPeriodsAdapter.
        return (binding.viewMiniPager.adapter as? MyDaysPeriodsAdapter)?.getItemByIndex(pos)
    }
}
