package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import components.HalfTypeInfocardView
import components.OnCardClickListener
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.HeimdalImage
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.sGIO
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

    /**
     * Common base so every ListItem binds against one holder type.
     */
    abstract class ReceiptItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : FlexibleViewHolder(view, adapter, sticky)


    abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>() {

    }

    class InfoCardListItem(val card: HeimdalInfoCard) : ListItem() {
        override fun equals(other: Any?): Boolean {
            return card == (other as InfoCardListItem).card
        }

        override fun hashCode(): Int {
            return card.id.hashCode()
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_infocard_row
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>): InfoCardItemViewHolder {
            return InfoCardItemViewHolder(view, adapter)
        }

        /**
         * Relies on createViewHolder having produced an InfoCardItemViewHolder for this layout.
         */
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            (holder as InfoCardItemViewHolder).set(card)
        }
    }

    class InfoCardItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        private var eventJob: Job? = null
        private var infoCard: HeimdalInfoCard? = null

        val imageCardBg: ImageView = itemView.findViewById(R.id.imageCardBg)
        val textTitle: TextView = itemView.findViewById(R.id.textInfoCardBigTitle)
        val textSubtitle: TextView = itemView.findViewById(R.id.textInfoCardBigSubtitle)
        val frontCardRoot: View = itemView.findViewById(R.id.frontCardRoot)

        fun set(card: HeimdalInfoCard) {

            infoCard = card

            textTitle.text = card.textContent.getContentString("S02_Title")
            val subtitle = card.textContent.getContentString("S02_Subtitle")

            // GONE rather than INVISIBLE, so an empty subtitle takes no space.
            if (subtitle.isBlank()) {
                textSubtitle.text = ""
                textSubtitle.visibility = View.GONE
            } else {
                textSubtitle.text = subtitle
                textSubtitle.visibility = View.VISIBLE
            }

            // 50dp top margin for every card except the one at position 1
            val params = frontCardRoot.layoutParams as LayoutParams
            // Converts 50 dp to pixels with the screen density; at density 2.0 this is 100 px.
            params.topMargin = if (adapterPosition != 1) {
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        50f,
                        App.self.resources.displayMetrics
                ).toInt()
            } else 0
            frontCardRoot.layoutParams = params

            // Any click handler makes frontCardRoot clickable and consumes its taps. The empty
            // handler keeps taps on that area from reaching itemView's listener. It also replaces
            // the forwarding handler a recycled holder may still carry.
            if (card.metaContent.frontPageLook == "button") {
                this.frontCardRoot.onClick {
                    (mAdapter as Adapter).infoCardClickListener(card)
                }
            } else {
                this.frontCardRoot.onClick { }
            }



            itemView.setOnClickListener {
                (mAdapter as Adapter).infoCardClickListener(card)
            }

            // Keep the background image height proportional to its width
            imageCardBg.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val width = imageCardBg.width
                // Fixed aspect ratio: for example, a 400 px wide image gets 349 px of height (400
                // × 0.874 = 349.6, truncated).
                val height = (width * 0.874).toInt()
                imageCardBg.layoutParams.height = height
                imageCardBg.requestLayout()
            }

            (card.imageContent.images["backgroundImage"] as HeimdalImage?)?.loadAs(Imager.infoCardBackground, imageCardBg)

        }

        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            // Debounce: each call cancels the pending job, so calls less than 500 ms apart send
            // one event. The card is read when the delay ends, so a rebind in that window reports
            // the newer card.
            eventJob = GlobalScope.launch(sGIO) {
                delay(500)
                infoCard?.let {
                    CSGoogleAnalytics.sendInfoCardViewEvent(it)
                }
            }
        }

    }



    class HalfInfoCardPairListItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        val leftCard: HalfTypeInfocardView = itemView.findViewById(R.id.infocard_row_left_card)
        val rightCard: HalfTypeInfocardView = itemView.findViewById(R.id.infocard_row_right_card)
        val rootContainer: LinearLayout = itemView.findViewById(R.id.infocard_row_root)

        var cardPair: Pair<HeimdalInfoCard, HeimdalInfoCard?>? = null
        private var eventJob: Job? = null

        /**
         * A null second card binds only the left view.
         */
        fun set(pair: Pair<HeimdalInfoCard, HeimdalInfoCard?>) {
            cardPair = pair
            leftCard.setData(pair.first)
            leftCard.onCardClickListener = object : OnCardClickListener {
                override fun onCardClicked(card: HeimdalInfoCard) {
                    (mAdapter as Adapter).infoCardClickListener(card)
                }
            }
            pair.second?.let {
                rightCard.setData(it)
                rightCard.onCardClickListener = object : OnCardClickListener {
                    override fun onCardClicked(card: HeimdalInfoCard) {
                        (mAdapter as Adapter).infoCardClickListener(card)
                    }
                }
            }
        }

        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            // Both halves of the pair are reported after the same 500 ms debounce.
            eventJob = GlobalScope.launch(sGIO) {
                delay(500)
                cardPair?.let {
                    CSGoogleAnalytics.sendInfoCardViewEvent(it.first)
                    it.second?.let {
                        CSGoogleAnalytics.sendInfoCardViewEvent(it)
                    }
                }
            }
        }

    }

    /**
     * The setter passes the value to RecyclerView.setAdapter, so this typed reference and the
     * view's adapter stay the same object.
     */
    private var adapter: Adapter? = null
        set(value) {
            field = value
            setAdapter(value)
        }





}
