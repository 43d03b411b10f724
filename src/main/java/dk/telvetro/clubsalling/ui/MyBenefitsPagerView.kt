/*
 * Pages through a benefit period with a MyBenefitsPagerAdapter. setBenefits builds a fresh adapter
 * and wires its callbacks to this view's listener properties. updateInformation pushes new data
 * and redraws pages that already exist, finding each by tag. The scroll and lookup methods move
 * currentItem, which is treated as an index into adapter.benefits.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

class MyBenefitsPagerView : ViewPager {
    constructor (
            context: Context
    ) : this(context, null)

    constructor(context: Context,
                attrs: AttributeSet?
    ) : super(context, attrs) {
        adapter = MyBenefitsPagerAdapter(context)
    }

    fun setBenefits(benefits: HeimdalBenefitPeriod) {
        adapter = MyBenefitsPagerAdapter(context)
        // Each callback is wrapped in a lambda that reads the listener property when it fires, so
        // reassigning a listener later still takes effect.
        adapter.onCosumeBenefitClickListener = { info, termsId ->
            onCosumeBenefitClickListener(info, termsId)
        }
        adapter.onDeactivateBemefitClickListener = {
            onDeactivateBemefitClickListener(it)
        }
        adapter.onShowBenefitTerms = {
            onShowBenefitTerms.invoke(it)
        }
        adapter.onShowPeriodTerms = {
            onShowPeriodTerms.invoke(it)
        }
        setAdapter(adapter)
        // Keeps up to six pages on either side alive, so more of them can be found by tag when
        // updateInformation refreshes them.
        offscreenPageLimit = 6
        adapter.setData(benefits)
    }

    fun scrollLeft() {
        if (currentItem > 0) {
            currentItem--
        }
    }

    fun scrollRight() {
        // With no pages, count - 1 is -1, so the page does not move.
        if (currentItem < adapter.count - 1) {
            currentItem++
        }
    }

    fun updateInformation(period: HeimdalBenefitPeriod) {
        adapter.setData(period)
        //go through all benefits
        for (info in period.benefits) {
            // Only pages that currently exist are found by their benefit id tag; the null-safe
            // call skips the rest.
            updateBenefitPage(period, info, period.isBenefitRedeemed(info.id))
        }

        //Update front page benefits
        updateBenefitsFrontPage(period)
    }

    fun currentBenefit(): HeimdalBenefit? {
        return if (adapter.benefits.isNotEmpty())
            // Assumes page positions match indices in adapter.benefits.
            adapter.benefits[currentItem]
        else null
    }

    private fun updateBenefitPage(period: HeimdalBenefitPeriod,
                     benefitInfo: HeimdalBenefit,
                     consumed: Boolean) {
        val view = findViewWithTag<MyBenefitView>(benefitInfo.id)
        view?.setBenefit(period, benefitInfo, consumed, true)
    }

    private fun updateBenefitsFrontPage(period: HeimdalBenefitPeriod) {
        val view = findViewWithTag<MyBenefitView>("")
        view?.setBenefit(period, HeimdalBenefit(), false, true)
    }

    fun scrollTo(benefitInfo: HeimdalBenefit) {
        // Matching is by id, so an unknown benefit leaves the current page unchanged.
        val firstOrNull = adapter.benefits.firstOrNull { it.id == benefitInfo.id }
        if (firstOrNull != null) {
            currentItem = adapter.benefits.indexOf(firstOrNull)
        }
    }

    // Separate JVM getter name so it does not clash with ViewPager.getAdapter()
    @get:JvmName("getAdapter_2")
    var adapter: MyBenefitsPagerAdapter
    /**
     * The no-op defaults mean a callback that fires before a listener is assigned does nothing.
     */
    var onCosumeBenefitClickListener : (HeimdalBenefit, termsId : String?) -> Unit = { _, _ -> }
    var onDeactivateBemefitClickListener : (HeimdalBenefit) -> Unit = { _ -> }
    var onShowBenefitTerms : (HeimdalBenefit) -> Unit = { _ -> }
    var onShowPeriodTerms : (HeimdalBenefitPeriod) -> Unit = { _ -> }
}
