package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.ext.underline
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import helpers.Debouncer
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPeridosListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {


    /**
     * Every callback defaults to a no-op, so callers can invoke them before anything is assigned,
     * with no null checks.
     */
    private var periodClickListener: ((period: MyDayPeriod, view: View) -> Unit) = { _, _ -> }
    private var surpriseClickListener: ((surprise: HeimdalSurprise, view: View) -> Unit) = { _, _ -> }
    private var benefitClickListener: ((HeimdalBenefitPeriod) -> Unit) = { }
    private var benefitCardClickListener: ((HeimdalBenefitPeriod, HeimdalBenefit) -> Unit) = { _, _ -> }
    private var benefitsMoreInfoClick: ((benefittPeriod: HeimdalBenefitPeriod) -> Unit) = { }
    private var storeClickListener: ((position: String) -> Unit) = { }
    private var infoCardClickListener: ((position: HeimdalInfoCard) -> Unit) = { }
    private var onMembershipCardClicked: (() -> Unit) = { }
    private var onGenericBrandClicked: (() -> Unit) = { }
    private var facebookLinkListener: (() -> Unit) = { }
    private var instagramLinkListener: (() -> Unit) = { }
    private var onActiveBrandClicked: ((HeimdalBrandInfo) -> Unit) = {}
    private var onMySurpriseClicked : ((MySurprise)->Unit) = {}
    private var onMySurprisesReadMoreClicked : ((MySurprise)->Unit) = {}
    private var onMyDayPeriodsReadMoreClick : (()->Unit) = {}
    private var onBrandCardClicked : ((HeimdalBrandCard)->Unit) = {}
    private var adapter: Adapter



    /**
     * Common base for all rows, so each row binds into the shared ReceiptItemViewHolder type.
     */
    abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>()
    abstract class ReceiptItemViewHolder @JvmOverloads constructor(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            sticky: Boolean = false
    ) : FlexibleViewHolder(view, adapter, sticky)

    class ActiveBrandItemViewHolder @JvmOverloads constructor(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            sticky: Boolean = false
    ) : ReceiptItemViewHolder(view, adapter, sticky) {

        val textActiveBrandsReadMoreLink: TextView =
                itemView.findViewById(R.id.textActiveBrandsReadMoreLink)

        val viewActiveBrandPrimary: ActiveBrandCard = itemView.findViewById(R.id.viewActiveBrandPrimary)
        val viewActiveBrandSecondary: ActiveBrandCard = itemView.findViewById(R.id.viewActiveBrandSecondary)
        val viewActiveBrandPrimarySeparator: View = itemView.findViewById(R.id.viewActiveBrandPrimarySeparator)
        val mygiftTitleHeader : TextView = itemView.findViewById(R.id.mygiftTitleHeader)



        fun set(brands: List<HeimdalBrandInfo>) {

            underline(textActiveBrandsReadMoreLink)


            // With an empty list the primary card is not set and keeps whatever a recycled view
            // last showed.
            if (brands.isNotEmpty()) {
                viewActiveBrandPrimary.setBrand(brands[0])
            }

            if (brands.size > 1) {
                // The secondary card shows the first brand whose name differs from brands[0]. If
                // every entry shares that name, null is passed while the card stays visible.
                val secondary = brands.filterNot { f -> f.brandName == brands[0].brandName }
                viewActiveBrandSecondary.setBrand(secondary.firstOrNull())
                viewActiveBrandSecondary.visibility = View.VISIBLE
                viewActiveBrandPrimarySeparator.visibility = View.VISIBLE
            } else {
                viewActiveBrandSecondary.visibility = View.GONE
                viewActiveBrandPrimarySeparator.visibility = View.GONE
            }

            val generalContentContainer = GeneralContentContainer.load()
            mygiftTitleHeader.text = generalContentContainer.content.frontScreen.textContent.getContentString("MyGift_Title")

            // Listeners are read from the adapter at click time, so reassigning them later still
            // takes effect. The cast fails if this holder is bound by another adapter type.
            viewActiveBrandPrimary.setOnBrandClicked {
                (mAdapter as Adapter).onActiveBrandClicked.invoke(it)
            }
            viewActiveBrandSecondary.setOnBrandClicked {
                (mAdapter as Adapter).onActiveBrandClicked.invoke(it)
            }
            textActiveBrandsReadMoreLink.onClick {
                (mAdapter as Adapter).onGenericBrandClicked.invoke()
            }
        }
    }

    class ActiveBrandListItem(val brands: List<HeimdalBrandInfo>) : ListItem() {
        /**
         * All instances share one hash code. With stable ids on, the adapter takes item ids from
         * hashCode, so this row keeps one id across rebuilds.
         */
        override fun hashCode(): Int {
            return 366995584
        }

        /**
         * Equality looks only at the brand count, so two lists of the same size count as the same
         * item whatever brands they hold.
         */
        override fun equals(other: Any?): Boolean {
            return other is ActiveBrandListItem && brands.size == other.brands.size
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_activebrands_row;
        }

        override fun createViewHolder(
                view: View,
                adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ): ActiveBrandItemViewHolder {
            return ActiveBrandItemViewHolder(
                    view,
                    adapter
            )
        }

        /**
         * This item only ever creates ActiveBrandItemViewHolder, which makes the cast hold.
         */
        override fun bindViewHolder(
                adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                holder: ReceiptItemViewHolder,
                position: Int,
                payloads: MutableList<Any>?
        ) {
            (holder as ActiveBrandItemViewHolder).set(brands)
        }

    }


    fun scrollHome() {
        this.scrollToItem(0, true)
    }

    fun isAtHome():Boolean {
            // Throws if the layout manager is not a LinearLayoutManager. An empty list gives
            // NO_POSITION (-1), so this returns false.
            return (this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
    }



    fun refresh() {
        // Rebinds every visible row, including the ones whose equality checks would match.
        adapter.notifyDataSetChanged() // Refreshes all
    }

    /**
     * Passing true turns on stable ids. No items or listeners are given at construction.
     */
    class Adapter: FlexibleAdapter<ListItem>(null, null, true), FlexibleAdapter.OnItemClickListener {

        var periodClickListener: ((MyDayPeriod, View) -> Unit) = { _, _ -> }
        var onMyDayPeriodsReadMoreClick: (() -> Unit) = {}
        var surpriseClickListener: ((HeimdalSurprise, View) -> Unit) = { _, _ -> }
        var benefitClickListener: ((HeimdalBenefitPeriod) -> Unit) = { }
        var benefitsMoreInfoClick: ((HeimdalBenefitPeriod) -> Unit) = { }
        var benefitCardClickListener: ((HeimdalBenefitPeriod, HeimdalBenefit) -> Unit) = { _, _ -> }
        var storeClickListener: ((String) -> Unit) = { }
        var infoCardClickListener: ((HeimdalInfoCard) -> Unit) = { }
        var onMembershipCardClicked: (() -> Unit) = { }
        var onGenericBrandClicked: (() -> Unit) = { }
        var facebookLinkListener: (() -> Unit) = { }
        var instagramLinkListener: (() -> Unit) = { }
        var onMySurpriseClicked: ((MySurprise)->Unit) = {}
        var onMySurprisesReadMoreClicked: ((MySurprise)->Unit) = {}
        var onActiveBrandClicked: ((HeimdalBrandInfo) -> Unit) = {}
        var onEventCardClicked: ((HeimdalEvent) -> Unit) = {}
        var onBrandCardClicked: ((HeimdalBrandCard) -> Unit) = {}

        init {
            // The adapter registers itself as its own item click listener.
            this.addListener(this)
        }

        private var lastDebouncedRefresh: Long = 0
        private val debouncer = Debouncer()

    }


}
