package dk.telvetro.clubsalling.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.ext.underline
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPeridosListView : RecyclerView {

    private var adapter: Adapter? = null

    abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>() {}

    abstract class ReceiptItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : FlexibleViewHolder(view, adapter, sticky)

    class MembershipCardListItem() : ListItem() {
        /**
         * The cast relies on the holder coming from this item's createViewHolder.
         */
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as MembershipCardItemViewHolder).set()
        }

        /**
         * Every MembershipCardListItem equals every other, so the adapter treats any instance as
         * the same row.
         */
        override fun equals(other: Any?): Boolean {
            return other is MembershipCardListItem
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>): MembershipCardItemViewHolder {
            return MembershipCardItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_membershipcard_row
        }

        /**
         * Constant hash to match equals, since all instances are equal.
         */
        override fun hashCode(): Int {
            return -1741658074
        }
    }

    class MembershipCardItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {
        /**
         * The !! makes construction fail at once if the row layout lacks this view.
         */
        val card = itemView.findViewById<View>(R.id.viewCard)!!
        val imageMembershipCardBarcode= itemView.findViewById<MembershipCardBarcodeView>(R.id.imageMembershipCardBarcode)!!
        val textMembershipCardName = itemView.findViewById<TextView>(R.id.textMembershipCardName)!!

        fun set() {
            textMembershipCardName.text = AppSettings.userName
            imageMembershipCardBarcode.displayBarcode(AppSettings.membershipCardNumber)
            // The handler reaches the owning Adapter through mAdapter, so this list must use an
            // Adapter. Rebinding sets the listener again rather than adding one.
            card.onClick {
                (mAdapter as Adapter).onMembershipCardClicked()
            }
        }
    }

    class MyDayPeriodsReelItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {
        val viewCard = itemView.findViewById<MyDayPeriodsMiniCardsHorizontalPager>(R.id.viewCard)!!
        val btnReadMore = itemView.findViewById<TextView>(R.id.btnBenefitsReadMore)!!
        val reelTitle = itemView.findViewById<TextView>(R.id.reelTitle)!!
        val reelSubtitle = itemView.findViewById<TextView>(R.id.reelSubtitle)!!

        /**
         * Done once per view here, because set() runs on every rebind of a recycled holder.
         */
        init {
            btnReadMore.underline()
        }

        fun set() {
            val container = GeneralContentContainer.load()
            reelTitle.text = container.content.frontScreen.textContent.getContentString("MyDay_Title")
            reelSubtitle.text = container.content.frontScreen.textContent.getContentString("MyDay_Subtitle")


            viewCard.setData(AccountManager.mydayPeriods())
            reelTitle.visibility = View.VISIBLE
            reelSubtitle.visibility = View.VISIBLE
            btnReadMore.visibility = View.VISIBLE
            viewCard.visibility = View.VISIBLE
            viewCard.setMyPeriodClickListener {
                (mAdapter as Adapter).periodClickListener(it,viewCard)
            }

            btnReadMore.onClick {
                (mAdapter as Adapter).onMyDayPeriodsReadMoreClick()
            }
        }

        private var eventJob: Job? = null

        /**
         * Debounces the view event: each call cancels the pending one, so calls less than 500 ms
         * apart send a single event for the item shown after the last call. If no item is current,
         * nothing is sent.
         */
        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            // Runs on the SGIO dispatcher. The job is not tied to the view's lifecycle.
            eventJob = GlobalScope.launch(SGIO) {
                delay(500)
                val mydayPeriod = viewCard.getCurrentItem() ?: return@launch
                CSGoogleAnalytics.sendMyDayListItemViewFromHomeScreenEvent(mydayPeriod)
            }
        }
    }
}
