package dk.telvetro.clubsalling.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalInfoCardLayoutType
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

    class Adapter : FlexibleAdapter<MyDayPeridosListView.ListItem>(null), FlexibleAdapter.OnItemClickListener {

        // Groups consecutive half-width cards into pairs; a full-width card flushes any pending half card
        private fun buildInfoCardsList(positionCards: List<HeimdalInfoCard>): List<MyDayPeridosListView.ListItem> {
            val list = ArrayList<MyDayPeridosListView.ListItem>()

            val pairingBuffer = ArrayList<HeimdalInfoCard>()

            for (card in positionCards) {
                // A card without a layout type is laid out full width.
                val layoutType = card.layoutType ?: HeimdalInfoCardLayoutType.Full
                when(layoutType) {
                    HeimdalInfoCardLayoutType.Full -> {
                        if(pairingBuffer.isNotEmpty()) {
                            // Reaching a full card with a pending half card closes it as a pair
                            // with an empty second slot, so order is kept. For example, Half, Full
                            // gives (Half, null) then Full.
                            val pair = if(pairingBuffer.size == 2) pairingBuffer[0] to pairingBuffer[1] else pairingBuffer[0] to null

                            list.add(HalfInfoCardPairListItem(pair))
                            pairingBuffer.clear()
                        }

                        list.add(InfoCardListItem(card))
                    }
                    HeimdalInfoCardLayoutType.Half -> {
                        pairingBuffer.add(card)

                        if(pairingBuffer.size == 2) {
                            list.add(HalfInfoCardPairListItem(pairingBuffer[0] to pairingBuffer[1]))
                            pairingBuffer.clear()
                        }
                    }
                    else -> {
                    }
                }
            }

            // A trailing odd half card becomes a pair with an empty second slot. For example,
            // Half, Half, Half gives (H1, H2) then (H3, null).
            if(pairingBuffer.isNotEmpty()) {
                val pair = pairingBuffer[0] to null

                list.add(HalfInfoCardPairListItem(pair))
            }

            return list
        }

        override fun onItemClick(view: View?, position: Int): Boolean {
            return true
        }
    }

    abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>()

    class BenefitListItem(val benefits: List<HeimdalBenefitPeriod> = ArrayList()) : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: MyDayPeridosListView.ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as BenefitItemViewHolder).set(benefits)
        }

        /**
         * Every BenefitListItem equals every other, whatever its benefits, so the adapter sees at
         * most one distinct benefits row.
         */
        override fun equals(other: Any?): Boolean {
            return other is BenefitListItem
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BenefitItemViewHolder {
            return BenefitItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_benefit_row
        }

        /**
         * This constant matches the type-only equals, keeping equal items' hash codes equal.
         */
        override fun hashCode(): Int {
            return 321020940
        }
    }

    class BenefitItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        val viewCard: BenefitsPeriodMiniCardsHorizontalPager = itemView.findViewById(R.id.viewCard)
        val btnBenefitsReadMore: TextView = itemView.findViewById(R.id.btnBenefitsReadMore)
        val btnShowList = itemView.findViewById<TextView>(R.id.btnShowList)

        private var eventJob: Job? = null

        init {
            btnBenefitsReadMore.underline()
        }

        fun set(benefits: List<HeimdalBenefitPeriod>) {

            // Benefits must hold at least one period, or this throws. Only the first period is
            // shown and used by the buttons below.
            val period = benefits[0]

            viewCard.setData(period)

            // These casts require the holder to be created by an Adapter instance, or a click
            // throws ClassCastException.
            viewCard.setBenefitPeriodClickListener {
                (mAdapter as Adapter).benefitClickListener.invoke(it)
            }

            viewCard.setBenefitClickListener { selectedPeriod, benefit ->
                (mAdapter as Adapter).benefitCardClickListener.invoke(selectedPeriod, benefit)
            }

            // The content container is loaded again on every bind, so the button text follows its
            // current state.
            val content = GeneralContentContainer.load()

            btnShowList.text = content.content.benefits.textContent.getContentString("Benefits_SeeAllButton")

            btnShowList.setOnClickListener {
                (mAdapter as Adapter).benefitClickListener.invoke(period)
            }

            btnBenefitsReadMore.onClick {
                (mAdapter as Adapter).benefitsMoreInfoClick.invoke(period)
            }
        }

        fun sendAnalyticsEvent() {
            // Cancelling the pending job means that calls less than 500 ms apart send one event,
            // for the item current after the last call.
            eventJob?.cancel()

            eventJob = GlobalScope.launch(SGIO) {
                delay(500)

                // Nothing is sent when the pager has no current item.
                viewCard.getCurrentItem()?.let {
                    CSGoogleAnalytics.sendMyBenefitListItemViewFromHomeScreenEvent(it)
                }
            }

        }
    }

    class BrandCardsListItem(val cards: List<HeimdalBrandCard>) : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: MyDayPeridosListView.ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as BrandCardsItemViewHolder).set(cards)
        }

        /**
         * Every BrandCardsListItem equals every other, whatever its cards, so the adapter sees at
         * most one distinct brand row.
         */
        override fun equals(other: Any?): Boolean {
            return other is BrandCardsListItem
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BrandCardsItemViewHolder {
            return BrandCardsItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_brand_cards_row
        }

        /**
         * This constant matches the type-only equals.
         */
        override fun hashCode(): Int {
            return 1642375082
        }
    }

    class BrandCardsItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        val textBrandCardsTitle: TextView = itemView.findViewById(R.id.brandCardsTitle)
        val cards: BrandCardsHorizontalPager = itemView.findViewById(R.id.viewCard)

        private var eventJob: Job? = null

        fun set(brandCards: List<HeimdalBrandCard>) {
            val content = GeneralContentContainer.load()

            textBrandCardsTitle.text = content.content.frontScreen.textContent.getContentString("Brands_Title")

            cards.setData(brandCards)

            cards.setCardClickListener {
                (mAdapter as Adapter).onBrandCardClicked(it)
            }

        }

        fun sendAnalyticsEvent() {
            // Cancelling the pending job means that calls less than 500 ms apart send one event,
            // for the card current after the last call.
            eventJob?.cancel()

            eventJob = GlobalScope.launch(SGIO) {
                delay(500)

                cards.getCurrentItem()?.let {
                    CSGoogleAnalytics.sendBrandOfferViewEvent(it)
                }
            }

        }
    }

    /**
     * This is the common holder type for all ListItem subclasses. Each item casts to its own
     * subclass in bindViewHolder.
     */
    abstract class ReceiptItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : FlexibleViewHolder(view, adapter, sticky)

}
