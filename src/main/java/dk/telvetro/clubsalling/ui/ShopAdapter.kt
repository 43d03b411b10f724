/*
 * Shows the benefits of one benefit period as mini cards in a RecyclerView. Each bound card gets
 * the period, its benefit and whether that benefit is redeemed in the period, and it forwards its
 * clicks to the adapter's two callbacks.
 */
package dk.telvetro.clubsalling.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

class ShopAdapter(val benefitPeriod: HeimdalBenefitPeriod) : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {
    private val benefits: MutableList<HeimdalBenefit> = mutableListOf()                                   // The benefit collection

    init {
        // The adapter keeps its own list, which is filled only here, so items added to the
        // period's benefits later are not shown.
        benefits += benefitPeriod.benefits
    }

    var onInfoCardClick: () -> Unit = { } // Called when the user clicks on the info card

    // Called when the user clicks on a specific benefit.
    var onBenefitClick: (HeimdalBenefit) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).inflate(R.layout.view_listitem_benefit_minicard_car, parent, false).let {
            ViewHolder(it)
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val with = benefits[position]

        holder.card.setBenefit(
            period = benefitPeriod,
            benefit = with,
            consumed = benefitPeriod.isBenefitRedeemed(with.id)
        )

        // The card calls through the adapter's handlers at click time, so a handler assigned after
        // binding still takes effect.
        holder.card.onBenefitClick = { onBenefitClick(it) }
        holder.card.onInfoCardClick = { onInfoCardClick() }
    }

    override fun getItemCount(): Int = benefits.size

    /**
     * Gets the actual benefit based on the item-index (item in list).
     */
    fun getItemByIndex(index: Int): HeimdalBenefit? = benefits.getOrNull(index)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The cast throws if the view found by that id is not a MyBenefitMiniView.
        val card = itemView.findViewById<View>(R.id.benefitCardRootMini) as MyBenefitMiniView
    }
}
