/*
 * Shows one benefit period's benefits as a horizontal, snapping carousel with a page indicator.
 * setData builds a ShopAdapter for the period and restores the last saved position from
 * AppSettings. It then swaps in fresh scroll listeners that keep the indicator and the saved
 * position in step, and routes the adapter's clicks to the public listener properties.
 * getCurrentItem reads the benefit at the pager's current position back from the adapter.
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
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.databinding.ViewMysurpriseMinilistPagerBinding

class BenefitsPeriodMiniCardsHorizontalPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both listeners default to no-ops, so clicks are harmless until a caller assigns them.
     */
    var benefitPeriodClickListener: (period: HeimdalBenefitPeriod) -> Unit = {}
    var benefitClickListener: (period: HeimdalBenefitPeriod, benefit: HeimdalBenefit) -> Unit = { _: HeimdalBenefitPeriod, _: HeimdalBenefit -> }

    private val binding: ViewMysurpriseMinilistPagerBinding = ViewMysurpriseMinilistPagerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These listener references are kept so the next setData can remove the previous listeners
     * before adding new ones; without this, each call would stack another set.
     */
    private var scrollListener: DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>? = null
    private var offersScrollListener: MyBenefitsOffersScrollListener? = null

    init {
        // The decoration is added once here rather than in setData, so repeated setData calls do
        // not add it again.
        binding.viewMiniPager.addItemDecoration(HorizontalItemDecoration())
    }

    fun setData(period: HeimdalBenefitPeriod) {
        val adapter = ShopAdapter(period)
        // The saved index is clamped to the period's size. For example, a saved 5 with 3 benefits
        // gives coerceIn(0, 2) = 2. With no benefits the upper bound is maxOf(-1, 0) = 0, so pos
        // is 0.
        val pos = AppSettings.getPeriodHorizontalItemPosition(MyDayPeridosListView.PeriodsListItemType.Benefits)
            .coerceIn(0, maxOf(period.benefits.size - 1, 0))
        binding.viewMiniIndicator.pageCount = if (period.benefits.isNotEmpty()) period.benefits.size else 0
        binding.viewMiniIndicator.setCurrentPage(pos, false)


        binding.viewMiniPager.apply {
            setOrientation(DSVOrientation.HORIZONTAL)
            setItemTransitionTimeMillis(300)
            setAdapter(adapter)
            scrollListener?.let { removeScrollListener(it) }
            offersScrollListener?.let { removeScrollStateChangeListener(it) }
            // Each new item updates the indicator with animation and saves its index under the
            // Benefits key, which a later setData restores.
            scrollListener = DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> { currentItem, oldItem, newItem, currentHolder, newCurrent ->
                binding.viewMiniIndicator.setCurrentPage(newItem, true)
                AppSettings.setPeriodHorizontalItemPosition(MyDayPeridosListView.PeriodsListItemType.Benefits, newItem)
            }.also { addScrollListener(it) }
            offersScrollListener = MyBenefitsOffersScrollListener(period).also { addScrollStateChangeListener(it) }
            // The restored position is applied only after the adapter and listeners are in place.
            scrollToPosition(pos)
        }
        // Each callback captures this setData call's period, so clicks report the period currently
        // shown.
        adapter.apply {
            onBenefitClick = { benefitClickListener(period, it) }
            onInfoCardClick = { benefitPeriodClickListener(period) }
        }
    }

    /**
     * Returns null when the adapter is not a ShopAdapter, such as before setData has run.
     */
    fun getCurrentItem() : HeimdalBenefit? {
        val currentPos = binding.viewMiniPager.currentItem
        val adapter = binding.viewMiniPager.adapter
        return if (adapter is ShopAdapter) {
            adapter.getItemByIndex(currentPos)
        } else null
    }

    class HorizontalItemDecoration: RecyclerView.ItemDecoration() {
        /**
         * The padding is read once per decoration from the app-wide resources held by App.self.
         */
        val padding = App.self.resources.getDimension(R.dimen.feature_redesign_receipts_pager_horizontal_padding).toInt()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Views with no adapter position get no offset.
            if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
                outRect.left = padding
                outRect.right = padding
            }
        }
    }

}
