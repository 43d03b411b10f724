/*
 * Shows one MyBenefitView page in a ViewPager for each benefit of a benefit period. setData copies
 * the period's benefits into the adapter's own list and triggers a refresh. instantiateItem then
 * builds each page, passes the four click callbacks through to the adapter's listener properties,
 * and tells the page whether its benefit was redeemed.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

class MyBenefitsPagerAdapter(val context: Context) : PagerAdapter() {

    var onCosumeBenefitClickListener: (HeimdalBenefit, String?) -> Unit = { _, _ -> }
    var onDeactivateBemefitClickListener: (HeimdalBenefit) -> Unit = { _ -> }
    var onShowBenefitTerms: (HeimdalBenefit) -> Unit = { _ -> }
    var onShowPeriodTerms: (HeimdalBenefitPeriod) -> Unit = { _ -> }

    var benefits: MutableList<HeimdalBenefit> = mutableListOf()
    var period: HeimdalBenefitPeriod = HeimdalBenefitPeriod()

    override fun getCount(): Int {
        return benefits.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page view itself is the key object that instantiateItem returns.
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = MyBenefitView(context)
        // These lambdas read the adapter's property when a click happens, so listeners assigned
        // after a page is built still receive its clicks.
        v.onCosumeBenefitClickListener = { b, s -> onCosumeBenefitClickListener(b, s) }
        v.onDeactivateBemefitClickListener = { b -> onDeactivateBemefitClickListener(b) }
        v.onShowBenefitTerms = { b -> onShowBenefitTerms(b) }
        v.onShowPeriodTerms = { b -> onShowPeriodTerms(b) }
        v.setBenefit(period, benefits[position], period.isBenefitRedeemed(benefits[position].id))
        v.tag = benefits[position].id
        container.addView(v)
        return v
    }

    fun setData(data: HeimdalBenefitPeriod) {
        // Clearing first means a period with no benefits leaves the pager with a count of zero.
        benefits.clear()
        benefits.addAll(data.benefits)
        period = data
        notifyDataSetChanged()
    }
}
