package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.components.TriangleLabelView
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.ext.toFormattedString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Date
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPeridosListView : RecyclerView {

    var activity: AppCompatActivity? = null
    @Suppress("DEPRECATION") var supportFragmentManager: FragmentManager? = null
        set(value) {
            field = value
        }
    var periodsList: MutableList<MyDayPeriod> = mutableListOf()
        set(value) {
            field = value
            // Only the item at index 0 gets firstCard, so only the top card shows the heading
            // above it; an empty list gives no items.
            adapter?.updateDataSet(value.mapIndexed { index, p -> PeriodListItem(p, index == 0) })
        }


    private var manager: LinearLayoutManager? = null
    private var adapter: Adapter? = null

    private var callingFragmentManager: FragmentManager? = null

    private var showRequestApplyForCard = false

    constructor(context: Context) : super(context) {
        setupListView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupListView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupListView()
    }

    private fun setupListView() {
        manager = LinearLayoutManager(context)

        // set the layout manager
        layoutManager = manager

        // set the adapter
        adapter = Adapter()
        this.adapter = adapter

        adapter?.addListener(FlexibleAdapter.OnItemClickListener {
            logDebug("Item was clicked")

            // Returning false leaves the clicked item unactivated in FlexibleAdapter.
            false
        })
    }

    fun updateData(newList: MutableList<MyDayPeriod>, newShowRequestCard: Boolean = false) {
        // The flag is stored first because assigning periodsList runs the setter that pushes new
        // items to the adapter.
        showRequestApplyForCard = newShowRequestCard
        periodsList = newList
    }

    /**
     * Clears the periods list.
     */
    fun setExampleDataForAccountCard() {
        // Clearing in place skips the periodsList setter, so the adapter is not sent the change.
        periodsList.clear()
    }


    /**
     * Base for every row here, so all rows share the ReceiptItemViewHolder type.
     */
    abstract class ListItem() : AbstractFlexibleItem<ReceiptItemViewHolder>() {

    }

    class PeriodsReelListItem : ListItem() {
        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ReceiptItemViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            (holder as MyDayPeriodsReelItemViewHolder).set()
        }

        override fun equals(other: Any?): Boolean {
            return other is PeriodsReelListItem
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ): MyDayPeriodsReelItemViewHolder {
            return MyDayPeriodsReelItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_mydayperiodsreel_row
        }

        /**
         * Every reel item equals every other, so all must share one hash code.
         */
        override fun hashCode(): Int {
            return 2119508924
        }
    }

    /**
     * Displays a MyDay period card.
     */
    class PeriodItemViewHolder : ReceiptItemViewHolder {

        @JvmOverloads
        constructor(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            sticky: Boolean = false
        ) : super(view, adapter, sticky)


        fun set(period: MyDayPeriod, firstCard: Boolean) {
            // Blank-id rows inflate one of the empty layouts, so binding stops here, before the
            // forced lookups of card views below.
            if (period.backendId.isBlank()) return

            val viewCard: View = itemView.findViewById<View>(R.id.frontCardRoot)!!
            val textTitle: TextView = itemView.findViewById<TextView>(R.id.textTitle)!!
            val btnShowMoreInfo: TextView = itemView.findViewById<TextView>(R.id.btnShowMoreInfo)!!
            val textBadge: TriangleLabelView = itemView.findViewById<TriangleLabelView>(R.id.textBadge)!!
            val imagePeriodCardBg: ImageView = itemView.findViewById<ImageView>(R.id.imagePeriodCardBg)!!
            // These lookups are nullable, so layouts without the heading views are skipped by the
            // safe calls below.
            val mydayPeriodMasterTitleView: TextView? = itemView.findViewById(R.id.mydayPeriodMasterTitleAboveCard)
            val mydayPeriodMasterSubtitleView: TextView? = itemView.findViewById(R.id.mydayPeriodMasterSubtitleAboveCard)

            val content = GeneralContentContainer.load()

            mydayPeriodMasterTitleView?.visibility = if(firstCard) View.VISIBLE else View.GONE
            mydayPeriodMasterSubtitleView?.visibility = if(firstCard) View.VISIBLE else View.GONE

            mydayPeriodMasterTitleView?.text =
                content.content.frontScreen.textContent.getContentString("MyDay_Title")
            mydayPeriodMasterSubtitleView?.text =
                content.content.frontScreen.textContent.getContentString("MyDay_Subtitle")

            // Null when the period has no booking, which selects the last two branches.
            val myDay = period.findCurrentBooking()

            val myDayImage = (period.metadataInfo.imageContent.images)["backgroundImage"]
            myDayImage?.loadAs(Imager.myDayBackground, imagePeriodCardBg)

            // Common period info here
            textTitle.text = period.metadataInfo.textContent.getContentString("S02_Active_Title")
            btnShowMoreInfo.text = period.metadataInfo.textContent.getContentString("S02_Active_Button")
            btnShowMoreInfo.visibility = View.VISIBLE
            // The button and the whole card run the same period click handler; both casts require
            // the holder's adapter to be an Adapter.
            btnShowMoreInfo.setOnClickListener {
                (mAdapter as Adapter).periodClickListener.invoke(period, viewCard)
            }

            viewCard.onClick { (mAdapter as Adapter).periodClickListener.invoke(period, viewCard) }

            // Setup info specific to mydays and period bookings
            if (myDay != null && myDay.isCurrentlyInProgress()) {
                // Status today
                textBadge.visibility = View.VISIBLE
                // toUpperCase uses the device's default locale.
                textBadge.setPrimaryText(content.content.myday.textContent.getContentString("MyDay_TodayLabel").toUpperCase())

                // User has booked now
                textTitle.text = period.metadataInfo.textContent.getContentString("S11_Spent_Title")
                btnShowMoreInfo.text =
                    period.metadataInfo.textContent.getContentString("S02_Today_Button")
            } else if (period.isSpent()) {
                // Period has ended
                textTitle.text =
                    period.metadataInfo.textContent.getContentString("S02_Active_Title")

                textBadge.visibility = View.VISIBLE
                textBadge.setPrimaryText(content.content.myday.textContent.getContentString("MyDay_SpentLabel").toUpperCase())
                btnShowMoreInfo.text =
                    period.metadataInfo.textContent.getContentString("S02_Spent_Button")
            } else if (myDay != null) {
                textBadge.visibility = View.VISIBLE
                // Status wait
                textBadge.setPrimaryText(content.content.myday.textContent.getContentString("MyDay_BookedLabel").toUpperCase())
                // User has booked now
                textTitle.text = "${AppSettings.userName}\n${Date(myDay.day).toFormattedString("dd. MMMM")}"
                btnShowMoreInfo.text =
                    period.metadataInfo.textContent.getContentString("S02_Booked_Button")
            } else {
                // User hasn't booked yet
                textBadge.visibility = View.GONE

                // No bookable days left: show as expired
                if (!period.hasBookableDays()) {
                    // Status 1 keeps the badge invisible but still taking its space; any other
                    // status shows the expired label. If bookable days remain, the badge stays
                    // gone and the active texts set above are kept.
                    textBadge.visibility = if(period.status != 1) View.VISIBLE else View.INVISIBLE
                    textBadge.setPrimaryText(content.content.myday.textContent.getContentString("MyDay_ExpiredLabel").toUpperCase())
                    textTitle.text =
                        content.content.myday.textContent.getContentString("MyDay_ExpiredLabel")
                    btnShowMoreInfo.text =
                        period.metadataInfo.textContent.getContentString("S02_Spent_Button")
                }
            }
        }
    }

    class PeriodListItem(
        val period: MyDayPeriod = MyDayPeriod(),
        val firstCard: Boolean = false
    ) :
        ListItem() {
        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ReceiptItemViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            (holder as PeriodItemViewHolder).set(period, firstCard)
        }

        override fun equals(other: Any?): Boolean {
            return other is PeriodListItem
        }

        override fun hashCode(): Int {
            return "MyDayCard${period.backendId}".hashCode()
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ): PeriodItemViewHolder {
            return PeriodItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            // A blank backendId selects an empty layout, with a separate variant for guests whose
            // account is not linked.
            return if(period.backendId.isBlank()) if(AppSettings.isAccountLinked()) R.layout.view_period_row_empty else R.layout.view_period_row_empty_guest else R.layout.view_period_row
        }
    }

    enum class PeriodsListItemType {
        MyDay,
        Benefits,
        MySurprise,
        EventsAarhus,
        EventsAalborg,
        BrandCards
    }

    /**
     * Common holder type, letting items cast to their concrete holder when binding.
     */
    abstract class ReceiptItemViewHolder : FlexibleViewHolder {
        @JvmOverloads
        constructor(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            sticky: Boolean = false
        ) : super(view, adapter, sticky)
    }
}
