package dk.telvetro.clubsalling.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.MySurprisesContainer
import dk.telvetro.clubsalling.ext.underline
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPeridosListView(context: Context) : RecyclerView(context) {

    private var adapter: Adapter? = null

    abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>()

    abstract class ReceiptItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) :
        FlexibleViewHolder(view, adapter, sticky)

    class MySurprisesReelItemViewHolder @JvmOverloads constructor(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        sticky: Boolean = false
    ) : ReceiptItemViewHolder(view, adapter, sticky) {

        private var eventJob: Job? = null

        /**
         * The !! makes construction fail if the layout lacks one of these ids.
         */
        val viewCard = itemView.findViewById<MySurprisesMiniCardsHorizontalPager>(R.id.viewCard)!!
        val btnReadMore = itemView.findViewById<TextView>(R.id.btnBenefitsReadMore)!!
        val reelTitle = itemView.findViewById<TextView>(R.id.reelTitle)!!
        val reelSubtitle = itemView.findViewById<TextView>(R.id.reelSubtitle)!!
        val singleView = itemView.findViewById<MySurpriseSingleView>(R.id.mySurpriseSingleView)!!

        init {
            btnReadMore.underline()

        }

        fun set() {

            val content = GeneralContentContainer.load()

            val surprises = MySurprisesContainer.load().surproses

            // With no surprises the holder keeps the texts, visibility and listeners from its
            // previous bind.
            if(surprises.isEmpty()) {
                return
            }

            reelTitle.text = content.content.frontScreen.textContent.getContentString("MySurprise_Title")
            reelSubtitle.text = content.content.frontScreen.textContent.getContentString("MySurprise_Subtitle")
            btnReadMore.text = content.content.frontScreen.textContent.getContentString("MySurprise_Link")

            viewCard.setData(surprises)
            // singleView always gets the first surprise, even when the pager is shown instead.
            singleView.setSurprise(surprises[0])

            // One surprise uses the single view and more than one uses the pager; read-more stays
            // hidden in both.
            if (surprises.size == 1) {
                reelTitle.visibility = View.VISIBLE
                reelSubtitle.visibility = View.VISIBLE
                btnReadMore.visibility = View.GONE
                viewCard.visibility = View.GONE
                singleView.visibility = View.VISIBLE
            } else {
                reelTitle.visibility = View.VISIBLE
                reelSubtitle.visibility = View.VISIBLE
                btnReadMore.visibility = View.GONE
                viewCard.visibility = View.VISIBLE
                singleView.visibility = View.GONE
            }

            // Listeners are set again on every bind so they use this bind's list.
            viewCard.setMySurpriseClickListener {
                (mAdapter as Adapter).onMySurpriseClicked(it)
            }

            singleView.setOnInfoCardClick {
                (mAdapter as Adapter).onMySurpriseClicked(it)
            }
            singleView.onClick {
                (mAdapter as Adapter).onMySurpriseClicked(surprises[0])
            }

            btnReadMore.onClick {
                (mAdapter as Adapter).onMySurprisesReadMoreClicked(surprises[0])
            }

        }

        fun sendAnalyticsEvent() {
            // Cancelling the pending job restarts the 500 ms wait, so only the last call in a
            // burst sends an event.
            eventJob?.cancel()
            eventJob = GlobalScope.launch(SGIO) {
                delay(500) // Delay to efficiently skip registration of items scrolled by
                // currentItem is read after the delay, so the event reports the card showing then;
                // null sends nothing.
                viewCard.currentItem?.let {
                    CSGoogleAnalytics.sendMySurpriseListItemViewEvent(it)
                }
            }
        }

        fun getCurrentVisibleView(): View {
            return if(viewCard.visibility == View.VISIBLE) viewCard else singleView
        }
    }

    class MySurprisesReelListItem : ListItem() {

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ReceiptItemViewHolder,
            position: Int,
            payloads: MutableList<Any>?
        ) {
            (holder as MySurprisesReelItemViewHolder).set()
        }

        /**
         * Any two reel items are equal, so the adapter treats a new instance as the same row
         * rather than an added one.
         */
        override fun equals(other: Any?) = other is MySurprisesReelListItem

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): MySurprisesReelItemViewHolder {
            return MySurprisesReelItemViewHolder(view, adapter)
        }

        override fun getLayoutRes() = R.layout.view_mysurprises_row

        /**
         * Fixed value that matches equals(): every reel item compares equal, so all instances must
         * share one hash.
         */
        override fun hashCode() = -410103432

    }

}
