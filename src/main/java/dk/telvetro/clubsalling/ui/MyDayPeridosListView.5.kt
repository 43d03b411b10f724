package dk.telvetro.clubsalling.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalEventsStore
import dk.telvetro.clubsalling.data.HeimdalGenericBrand
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPeridosListView : RecyclerView{

    private var adapter: MyDayPeridosListView.Adapter? = null
    abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>() {
    }
    abstract class ReceiptItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, stickyHeader: Boolean = false) : FlexibleViewHolder(view, adapter, stickyHeader)
    class EventsListItem(val events: List<HeimdalEvent>) : ListItem() {
        /**
         * Every EventsListItem equals every other, whatever its events, so the adapter sees one
         * events row that keeps its identity across updates.
         */
        override fun equals(other: Any?): Boolean {
            return other is EventsListItem
        }

        override fun getLayoutRes(): Int = R.layout.view_events_row

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): EventItemViewHolder = EventItemViewHolder(view, adapter)

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as EventItemViewHolder).set(events)
        }


        /**
         * The hash is constant because equals ignores the events list, so all EventsListItems must
         * hash alike.
         */
        override fun hashCode(): Int = 1201518503

    }
    class EventItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {

        val textEventsTitle: TextView = itemView.findViewById(R.id.eventsTitle)
        val cards: EventsMiniCardsHorizontalPager = itemView.findViewById(R.id.viewCard)

        fun set(events: List<HeimdalEvent>) {

            val firstEvent = events.firstOrNull()
            // An empty list falls back to the Aarhus title.
            val store = firstEvent?.store ?: HeimdalEventsStore.Aarhus
            val cC = GeneralContentContainer.load()
            // Stores other than Aarhus and Aalborg leave the title text unchanged.
            when(store) {
                HeimdalEventsStore.Aarhus -> {
                    textEventsTitle.text = cC.content.frontScreen.textContent.getContentString("Events_Title_Aarhus")
                }
                HeimdalEventsStore.Aalborg -> {
                    textEventsTitle.text = cC.content.frontScreen.textContent.getContentString("Events_Title_Aalborg")
                }
                else -> {}
            }

            cards.setData(events)
            cards.setEventClickListener {
                // This cast requires the holder to have been created by
                // MyDayPeridosListView.Adapter; any other adapter throws ClassCastException on
                // click.
                val adapter = mAdapter as Adapter
                adapter.onEventCardClicked.invoke(it)
            }
        }
        private var eventJob: Job? = null
        fun sendAnalyticsEvent() {
            // Cancelling the pending job restarts the 500 ms wait, so rapid calls report at most
            // one card.
            eventJob?.cancel()
            eventJob = GlobalScope.launch(SGIO) {
                // Debounce: only the card still shown after the delay is reported
                delay(500)
                val event = cards.currentItem
                if(event != null) {
                    CSGoogleAnalytics.sendEventOfferViewEvent(event)
                }
            }
        }
    }
    class GenericBrandListItem(val generic: HeimdalGenericBrand) : ListItem() {
        override fun getLayoutRes(): Int = R.layout.view_generic_row

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): GenericBrandItemViewHolder = GenericBrandItemViewHolder(view, adapter)

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as GenericBrandItemViewHolder).set(generic)
        }

        override fun equals(other: Any?): Boolean = other is GenericBrandListItem && generic == other.generic

        /**
         * A constant hash stays consistent with equals, since equal items always share it, but
         * every GenericBrandListItem falls in one bucket.
         */
        override fun hashCode(): Int = -858778626
    }
    class GenericBrandItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {

        val frontCardRoot: View = itemView.findViewById(R.id.frontCardRoot)
        val brandImageBg: ImageView = itemView.findViewById(R.id.imageBrandBg)
        val textMasterTitle: TextView = itemView.findViewById(R.id.textMasterTitle)
        val mygiftTitleHeader: TextView = itemView.findViewById(R.id.mygiftTitleHeader)
        val textGenericBrandCardHeader: TextView = itemView.findViewById(R.id.textGenericBrandCardHeader)
        val btnShowMoreBrands: TextView = itemView.findViewById(R.id.btnShowMoreBrands)
        fun set(generic: HeimdalGenericBrand) {

            val cC = GeneralContentContainer.load()
            mygiftTitleHeader.text = cC.content.frontScreen.textContent.getContentString("MyGift_Title")
            textMasterTitle.text = cC.content.frontScreen.textContent.getContentString("MyGift_Title")
            textGenericBrandCardHeader.text = cC.content.frontScreen.textContent.getContentString("MyGift_Subtitle")
            btnShowMoreBrands.text = cC.content.frontScreen.textContent.getContentString("MyGift_Link")

            // Without a "backgroundImage" entry nothing is loaded into brandImageBg.
            generic.imageContent.images["backgroundImage"]?.loadAs(Imager.genericBrandMainScreenCardBg, brandImageBg)

            btnShowMoreBrands.onClick {
                // Same cast as for events; the button and the whole card both fire
                // onGenericBrandClicked.
                val adapter = mAdapter as Adapter
                adapter.onGenericBrandClicked.invoke()
            }

            frontCardRoot.onClick {
                val adapter = mAdapter as Adapter
                adapter.onGenericBrandClicked.invoke()
            }

        }

    }
    /**
     * The second card is nullable, so a row may carry a single half card.
     */
    class HalfInfoCardPairListItem(val pair: Pair<HeimdalInfoCard,HeimdalInfoCard?>) : ListItem() {
        override fun getLayoutRes(): Int = R.layout.view_half_infocard_pair

        override fun equals(other: Any?): Boolean = other is HalfInfoCardPairListItem && pair == other.pair

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): HalfInfoCardPairListItemViewHolder = HalfInfoCardPairListItemViewHolder(view, adapter)

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as HalfInfoCardPairListItemViewHolder).set(pair)
        }

        override fun hashCode(): Int {
            // An absent second card adds 0, so a one-card pair hashes as first.id.hashCode() * 31.
            return pair.first.id.hashCode()*31 + ((pair.second?.id?.hashCode() ?: 0))
        }

    }
}
