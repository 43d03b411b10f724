/*
 * Shows a scrolling home feed as a vertical RecyclerView whose rows are FlexibleAdapter items,
 * each pairing a layout resource with a view holder that binds one section, such as a MyDay
 * period, info cards, benefits, surprises, events, brand cards, gift brands or stores. The host
 * passes all content to setData. The nested Adapter then rebuilds the whole row list in a fixed
 * section order and hands it to updateDataSet, either at once or through a debouncer when calls
 * come within five seconds of the last rebuild. View holders send taps back out by casting
 * mAdapter to Adapter and calling its callback properties, which this view's init block wires to
 * its own callback properties. Several holders also offer sendAnalyticsEvent, which reports
 * whatever item is shown after a half-second pause.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.components.TriangleLabelView
import components.HalfTypeInfocardView
import components.OnCardClickListener
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalEventsStore
import dk.telvetro.clubsalling.data.HeimdalGenericBrand
import dk.telvetro.clubsalling.data.HeimdalImageContent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalInfoCardLayoutType
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.data.MySurprisesContainer
import dk.telvetro.clubsalling.data.SallingStore
import dk.telvetro.clubsalling.data.StoreWorkSchedule
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ext.underline
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import helpers.Debouncer
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * A vertical list that owns one Adapter for its whole life; its public callback properties are the
 * single place a host hooks into taps from any row, whatever holder produced them.
 */
@Suppress("RedundantLambdaArrow", "unused")
class MyDayPeridosListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Created in init and never replaced, so every row and callback lives on this one adapter; it
     * becomes the RecyclerView's adapter only when setData first runs.
     */
    lateinit var myDayAdapter: Adapter

    /**
     * Each lambda below looks up the matching property of this view when it fires, not when it is
     * created, so a host can assign periodClickListener and the others after construction and the
     * adapter still calls the current value. The property initializers that follow this block run
     * after it in declaration order, which is harmless because none of the lambdas is invoked
     * during construction.
     */
    init {
        // Rows stack top to bottom with no reversal; scrollToItem and isAtHome cast layoutManager
        // to LinearLayoutManager and rely on this choice.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        myDayAdapter = Adapter()
        myDayAdapter.periodClickListener = { r, view -> periodClickListener(r, view) }
        myDayAdapter.surpriseClickListener = { r, view -> surpriseClickListener(r, view) }
        myDayAdapter.benefitClickListener = { r -> benefitClickListener(r) }
        myDayAdapter.benefitCardClickListener = { p, b -> benefitCardClickListener(p, b) }
        myDayAdapter.benefitsMoreInfoClick = { b -> benefitsMoreInfoClick(b) }
        myDayAdapter.storeClickListener = { s -> storeClickListener(s) }
        myDayAdapter.infoCardClickListener = { card -> infoCardClickListener(card) }
        myDayAdapter.onMembershipCardClicked = { onMembershipCardClicked() }
        myDayAdapter.onGenericBrandClicked = { onGenericBrandClicked() }
        myDayAdapter.onActiveBrandClicked = { brand -> onActiveBrandClicked(brand) }
        myDayAdapter.facebookLinkListener = { facebookLinkListener() }
        myDayAdapter.instagramLinkListener = { instagramLinkListener() }
        myDayAdapter.onMySurpriseClicked = { s -> onMySurpriseClicked(s) }
        myDayAdapter.onMySurprisesReadMoreClicked = { s -> onMySurprisesReadMoreClicked(s) }
        myDayAdapter.onMyDayPeriodsReadMoreClick = { onMyDayPeriodsReadMoreClick() }
        // The adapter's onEventCardClicked forwards to this view's onEvenClicked, so the two
        // spellings name the same path and a search for one will not find the other.
        myDayAdapter.onEventCardClicked = { event -> onEvenClicked(event) }
        myDayAdapter.onBrandCardClicked = { brandCard -> onBrandCardClicked(brandCard) }
    }

    /**
     * Every callback starts as a no-op, so a tap on a row whose callback the host never set does
     * nothing instead of failing.
     */
    var periodClickListener: (MyDayPeriod, View) -> Unit = { _, _ -> }
    var surpriseClickListener: (HeimdalSurprise, View) -> Unit = { _, _ -> }
    var benefitClickListener: (HeimdalBenefitPeriod) -> Unit = {}
    var benefitCardClickListener: (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit = { _, _ -> }
    var benefitsMoreInfoClick: (HeimdalBenefitPeriod) -> Unit = {}
    /**
     * Receives the store id that StoreItemViewHolder stored in the tapped button's tag, turned
     * into text with toString.
     */
    var storeClickListener: (String) -> Unit = {}
    var infoCardClickListener: (HeimdalInfoCard) -> Unit = {}
    var onMembershipCardClicked: () -> Unit = {}
    var onGenericBrandClicked: () -> Unit = {}
    var facebookLinkListener: () -> Unit = {}
    var instagramLinkListener: () -> Unit = {}
    var onActiveBrandClicked: (HeimdalBrandInfo) -> Unit = {}
    var onMySurpriseClicked: (MySurprise) -> Unit = {}
    var onMySurprisesReadMoreClicked: (MySurprise) -> Unit = {}
    var onMyDayPeriodsReadMoreClick: () -> Unit = {}
    var onEvenClicked: (HeimdalEvent) -> Unit = {}
    var onBrandCardClicked: (HeimdalBrandCard) -> Unit = {}

    // The adapter is attached to the view only on the first data set
    var adapterInitiallySet = false

    /**
     * Forwards everything to the adapter, which may rebuild at once or only after a debounce
     * delay, so the rows may not reflect these arguments yet when this returns. benefits may be
     * left out, and then the benefits row is not shown.
     */
    fun setData(
        periods: List<MyDayPeriod>,
        benefits: List<HeimdalBenefitPeriod> = emptyList(),
        stores: List<SallingStore>,
        infocards: List<HeimdalInfoCard>,
        brands: BrandsContainer,
        surprise: HeimdalSurprise?,
        events: List<HeimdalEvent>,
        brandCards: List<HeimdalBrandCard>
    ) {

        myDayAdapter.setData(
            periods = periods,
            benefits = benefits,
            stores = stores,
            infocards = infocards,
            brands = brands,
            surprise = surprise,
            events = events,
            brandCards = brandCards
        )

        // The flag limits the assignment to a single time; from then on new data reaches the
        // screen only through the adapter's updateDataSet.
        if (!adapterInitiallySet) {
            adapter = myDayAdapter
            adapterInitiallySet = true
        }

    }

    /**
     * The smooth path hands the target to the layout manager's smooth scroller, which stops once
     * the row is in view. The other path jumps at once and puts the row's top edge exactly at the
     * top of the list, because the offset is 0.
     */
    fun scrollToItem(index: Int, smooth: Boolean = false) {
        App.self.resources.displayMetrics
        if (smooth) {
            smoothScrollToPosition(index)
        } else {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                index,
                0
            )
        }
    }

    /**
     * Animated, unlike the default of scrollToItem, and always targets row 0, which in the list
     * setDataWorker builds is the leading period row.
     */
    fun scrollHome() {
        this.scrollToItem(0, true)
    }

    /**
     * True while row 0 is at least partly on screen. findFirstVisibleItemPosition returns
     * NO_POSITION (-1) when nothing is laid out, so an empty list reports false.
     */
    fun isAtHome():Boolean {
            return (this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
    }



    /**
     * Rebinds every row without rebuilding the item list. Holders that read
     * GeneralContentContainer, MySurprisesContainer or AccountManager during set pick up fresh
     * values, but no section is added or removed; only setData can do that.
     */
    fun refresh() {
        myDayAdapter.notifyDataSetChanged() // Refreshes all
    }

    // Older periods-only API (nothing calls it)
    var activity: AppCompatActivity? = null
    @Suppress("DEPRECATION") var supportFragmentManager: FragmentManager? = null
        set(value) {
            field = value
        }
    /**
     * Assigning replaces the adapter's whole item list with one PeriodListItem per period, marking
     * only index 0 as the first card, so any sections built by setData disappear.
     */
    var periodsList: MutableList<MyDayPeriod> = mutableListOf()
        set(value) {
            field = value
            myDayAdapter.updateDataSet(value.mapIndexed { index, p -> PeriodListItem(p, index == 0) })
        }


    private var callingFragmentManager: FragmentManager? = null

    private var showRequestApplyForCard = false

    /**
     * The flag is stored before the list is assigned, and the assignment goes through the
     * periodsList setter, so the adapter ends up with period rows only.
     */
    fun updateData(newList: MutableList<MyDayPeriod>, newShowRequestCard: Boolean = false) {
        showRequestApplyForCard = newShowRequestCard
        periodsList = newList
    }

    /**
     * Clears the periods list.
     */
    fun setExampleDataForAccountCard() {
        // The adapter keeps the new list that mapIndexed built in the setter, and an in-place
        // clear does not call the setter, so the rows on screen stay as they were.
        periodsList.clear()
    }

    /**
     * Common base so one adapter can hold every row kind. FlexibleAdapter takes each item's view
     * type from getLayoutRes, so items with the same layout share recycled holders.
     */
    abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>()

    /**
     * Shared holder base. FlexibleViewHolder keeps the owning adapter as mAdapter, and every
     * subclass casts it to Adapter to reach the callback properties.
     */
    abstract class ReceiptItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : FlexibleViewHolder(view, adapter, sticky)

    /**
     * The true third constructor argument turns on stable ids, so FlexibleAdapter uses each item's
     * hashCode as its RecyclerView id. The fixed or id-based hashes in the item classes below
     * therefore decide which rows keep their identity across rebuilds.
     */
    class Adapter: FlexibleAdapter<ListItem>(null, null, true), FlexibleAdapter.OnItemClickListener {

        /**
         * The outer view's init block overwrites each of these defaults with a lambda that
         * forwards to the view's property of the same role.
         */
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

        /**
         * Registering itself routes row taps to onItemClick below. The real actions come from
         * click listeners that each holder attaches in its set method.
         */
        init {
            this.addListener(this)
        }

        /**
         * Start time in ms of the last setDataWorker run. It begins at 0, so the first setData
         * always finds more than 5,000 ms passed and rebuilds immediately.
         */
        private var lastDebouncedRefresh: Long = 0
        /**
         * Holds back rebuilds requested within five seconds of the previous one, so a burst of
         * updates is applied once after a 1,000 ms quiet period.
         */
        private val debouncer = Debouncer()

        // Groups consecutive half-width cards into pairs; a full-width card flushes any pending half card
        private fun buildInfoCardsList(positionCards: List<HeimdalInfoCard>): List<MyDayPeridosListView.ListItem> {
            // The result keeps the input order. Only Full and Half cards produce rows, and each
            // row is either one full card or a pair of half cards.
            val list = ArrayList<MyDayPeridosListView.ListItem>()

            val pairingBuffer = ArrayList<HeimdalInfoCard>()

            // For layouts Half, Half, Half, Full, Half this yields pair(1,2), full 3 preceded by
            // pair(3rd half, null), then full 4 and pair(5, null). A lone half card never waits
            // past a full card or past the end of the list.
            for (card in positionCards) {
                // A card without a layoutType counts as full width.
                val layoutType = card.layoutType ?: HeimdalInfoCardLayoutType.Full
                // Any layout type other than Full or Half goes to the empty else branch and adds
                // no row.
                when(layoutType) {
                    HeimdalInfoCardLayoutType.Full -> {
                        if(pairingBuffer.isNotEmpty()) {
                            // The Half branch empties the buffer as soon as it reaches two cards,
                            // so here it holds a single waiting card, which is paired with null.
                            val pair = if(pairingBuffer.size == 2) pairingBuffer[0] to pairingBuffer[1] else pairingBuffer[0] to null

                            list.add(HalfInfoCardPairListItem(pair))
                            pairingBuffer.clear()
                        }

                        list.add(InfoCardListItem(card))
                    }
                    HeimdalInfoCardLayoutType.Half -> {
                        pairingBuffer.add(card)

                        // A second half card completes the pair at once, so the buffer never holds
                        // more than two cards.
                        if(pairingBuffer.size == 2) {
                            list.add(HalfInfoCardPairListItem(pairingBuffer[0] to pairingBuffer[1]))
                            pairingBuffer.clear()
                        }
                    }
                    else -> {
                    }
                }
            }

            // A trailing odd half card becomes a pair with an empty right side;
            // HalfInfoCardPairListItemViewHolder then binds only its left view.
            if(pairingBuffer.isNotEmpty()) {
                val pair = pairingBuffer[0] to null

                list.add(HalfInfoCardPairListItem(pair))
            }

            return list
        }

        /**
         * Reports every row tap as handled and does nothing else; callbacks fire from the
         * listeners the holders set on their own views.
         */
        override fun onItemClick(view: View?, position: Int): Boolean {
            return true
        }

    /**
     * Rebuilds at once when more than 5,000 ms have passed since the last rebuild, and otherwise
     * gives the work to the debouncer with a 1,000 ms wait. For example, after a rebuild at t=0, a
     * call at t=3,000 is debounced, while a call at t=6,000 rebuilds right away.
     */
    fun setData(
      periods: List<MyDayPeriod>,
      benefits: List<HeimdalBenefitPeriod> = emptyList(),
      stores: List<SallingStore>,
      infocards: List<HeimdalInfoCard>,
      brands: BrandsContainer,
      surprise: HeimdalSurprise?,
      events: List<HeimdalEvent>,
      brandCards: List<HeimdalBrandCard>
    ) {
      val now = System.currentTimeMillis()
      // The window is measured from the start of the last setDataWorker run, not from the last
      // call to this method.
      val delta = now - lastDebouncedRefresh
      if (delta > 5_000) {
        setDataWorker(
          periods,
          benefits,
          stores,
          infocards,
          brands,
          surprise,
          events,
          brandCards,
        )
      } else {
        // Refreshes arriving too close together are debounced and applied on the main thread
        debouncer.debounce(1_000, GlobalScope) {
          withContext(Dispatchers.Main, setDataWork(
              periods,
              benefits,
              stores,
              infocards,
              brands,
              surprise,
              events,
              brandCards,
            ))
        }
      }
    }

    /**
     * Builds the whole list in a fixed order: a leading period row, then the period card or reel,
     * surprises, benefits, events, brand cards, gift brands and stores, with the info-card groups
     * between them. It ends in updateDataSet, which changes the adapter and so belongs on the main
     * thread.
     */
    internal fun setDataWorker(
      periods: List<MyDayPeriod>,
      benefits: List<HeimdalBenefitPeriod> = emptyList(),
      stores: List<SallingStore>,
      infocards: List<HeimdalInfoCard>,
      brands: BrandsContainer,
      surprise: HeimdalSurprise?,
      events: List<HeimdalEvent>,
      brandCards: List<HeimdalBrandCard>
    ) {
      System.err.println("SDW>>>")
      // Stamped before the build, so the five-second window in setData counts from the start of
      // this run.
      lastDebouncedRefresh = System.currentTimeMillis()
      // The list is rebuilt from scratch every time. Info cards with position 1 to 9 are
      // interleaved between sections, each group ordered by weight. Cards with any other
      // position are never shown.
      val data = mutableListOf<ListItem>()
      // Always present as row 0. It uses a default MyDayPeriod, so its layout and binding follow
      // that period's backendId: PeriodListItem.getLayoutRes picks an empty layout when it is
      // blank, and PeriodItemViewHolder.set returns early then.
      data += PeriodListItem()
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 1 }.sortedBy { it.weight }
        )
      )
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 2 }.sortedBy { it.weight }
        )
      )
      // A single period with a non-blank backendId gets its own card marked as first. Two or more
      // periods whose first entry has a non-blank backendId get the reel, which loads its periods
      // from AccountManager instead of this list. A lone period with a blank backendId adds no
      // row.
      if (periods.isNotEmpty()) {
        if (periods.size == 1 && !periods[0].backendId.isBlank()) {
          data += PeriodListItem(
            periods[0],
            true,
          )
        } else if (!periods[0].backendId.isBlank()) {
          data += PeriodsReelListItem()
        }
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 3 }.sortedBy { it.weight }
        )
      )
      // Whether the surprises reel appears depends on what MySurprisesContainer.load returns at
      // build time, and the reel's holder loads the container again when it binds.
      if (MySurprisesContainer.load().surproses.isNotEmpty())
        data += MySurprisesReelListItem()
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 4 }.sortedBy { it.weight }
        )
      )
      // Only the first period is checked. The row appears when it exists and has at least one
      // benefit, and an empty list or a first period with null or empty benefits skips it;
      // BenefitItemViewHolder later binds that same first period.
      if (!benefits.firstOrNull()?.benefits.isNullOrEmpty()) {
        data += BenefitListItem(benefits)
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 5 }.sortedBy { it.weight }
        )
      )
      // Aarhus events come before Aalborg, each sorted by weight. Events for any other store
      // are dropped.
      val eventsAarhus = events.filter { it.store == HeimdalEventsStore.Aarhus }
        .sortedBy { it.weight }
      // The Aarhus row is added before the Aalborg row, so when both have events the two rows are
      // always in that order.
      if (eventsAarhus.isNotEmpty()) {
        data += EventsListItem(eventsAarhus)
      }
      val eventsAalborg = events.filter { it.store == HeimdalEventsStore.Aalborg }
        .sortedBy { it.weight }
      if (eventsAalborg.isNotEmpty()) {
        data += EventsListItem(eventsAalborg)
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 6 }.sortedBy { it.weight }
        )
      )
      // One row holds every brand card, in the order given; the horizontal pager inside shows
      // them.
      if (brandCards.isNotEmpty()) {
        data += BrandCardsListItem(brandCards)
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 7 }.sortedBy { it.weight }
        )
      )
      // Gift brands need both a linked account and the ReceiptsAndGiftsFeature flag. With active
      // purchases the active row is shown, otherwise the generic brand row, and nothing when
      // brands.generic is null.
      if (AppSettings.isAccountLinked &&
        AccountManager.isFeatureEnabled("ReceiptsAndGiftsFeature")
      ) {
        val activePurchases = brands.activePurchases
        if (activePurchases.isNotEmpty()) {
          data += ActiveBrandListItem(activePurchases)
        } else {
          brands.generic?.apply {
            data += GenericBrandListItem(this)
          }
        }
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 8 }.sortedBy { it.weight }
        )
      )

      // Stores are added only when there is at least one, which StoreItemViewHolder.set needs
      // because it reads stores[0] without a check.
      if (stores.isNotEmpty())
        data += StoreListItem(stores)

      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 9 }.sortedBy { it.weight }
        )
      )
      // Replaces the adapter's items with the new list in one call, so no earlier row survives
      // unless it is part of this list.
      updateDataSet(data)
    }
    }

    /**
     * Shows up to two purchased brands, a heading taken from the general content, and a read-more
     * link that leads to the generic brand callback.
     */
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

            textActiveBrandsReadMoreLink.underline()


            // With an empty list the primary card keeps whatever brand an earlier bind gave it.
            if (brands.isNotEmpty()) {
                viewActiveBrandPrimary.brand = brands[0]
            }

            if (brands.size > 1) {
                // The second slot gets the first brand whose brandName differs from the primary's,
                // or null when every entry has that same name.
                val secondary = brands.filterNot { f -> f.brandName == brands[0].brandName }
                viewActiveBrandSecondary.brand = secondary.firstOrNull()
                viewActiveBrandSecondary.visibility = View.VISIBLE
                viewActiveBrandPrimarySeparator.visibility = View.VISIBLE
            } else {
                viewActiveBrandSecondary.visibility = View.GONE
                viewActiveBrandPrimarySeparator.visibility = View.GONE
            }

            // Content is loaded on each bind, so the heading follows the general content stored at
            // bind time.
            val generalContentContainer = GeneralContentContainer.load()
            mygiftTitleHeader.text = generalContentContainer.content.frontScreen.textContent.getContentString("MyGift_Title")

            // Taps on either card pass that card's brand to onActiveBrandClicked, and the
            // read-more link goes to onGenericBrandClicked.
            viewActiveBrandPrimary.onBrandClicked = {
                (mAdapter as Adapter).onActiveBrandClicked.invoke(it)
            }
            viewActiveBrandSecondary.onBrandClicked = {
                (mAdapter as Adapter).onActiveBrandClicked.invoke(it)
            }
            textActiveBrandsReadMoreLink.onClick {
                (mAdapter as Adapter).onGenericBrandClicked.invoke()
            }
        }
    }

    /**
     * One row listing the purchased brands given by setDataWorker.
     */
    class ActiveBrandListItem(val brands: List<HeimdalBrandInfo>) : ListItem() {
        override fun hashCode(): Int {
            return 366995584
        }

        override fun equals(other: Any?): Boolean {
            // Two items with the same number of brands count as equal, and hashCode is one
            // constant, so this row keeps a single stable id across rebuilds.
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

        override fun bindViewHolder(
                adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                holder: ReceiptItemViewHolder,
                position: Int,
                payloads: MutableList<Any>?
        ) {
            (holder as ActiveBrandItemViewHolder).set(brands)
        }

    }

    /**
     * Carries the whole benefits list, but its holder binds only the first period.
     */
    class BenefitListItem(val benefits: List<HeimdalBenefitPeriod> = ArrayList()) : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: MyDayPeridosListView.ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as BenefitItemViewHolder).set(benefits)
        }

        override fun equals(other: Any?): Boolean {
            // Every BenefitListItem equals every other and all share one constant hash, so the
            // benefits row keeps one id however its contents change.
            return other is BenefitListItem
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BenefitItemViewHolder {
            return BenefitItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_benefit_row
        }

        override fun hashCode(): Int {
            return 321020940
        }
    }

    /**
     * Shows one benefit period in a horizontal mini-card pager, with a see-all button and a
     * read-more link.
     */
    class BenefitItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        val viewCard: BenefitsPeriodMiniCardsHorizontalPager = itemView.findViewById(R.id.viewCard)
        val btnBenefitsReadMore: TextView = itemView.findViewById(R.id.btnBenefitsReadMore)
        val btnShowList = itemView.findViewById<TextView>(R.id.btnShowList)

        private var eventJob: Job? = null

        /**
         * Underlining is set once when the holder is made, not on every bind.
         */
        init {
            btnBenefitsReadMore.underline()
        }

        fun set(benefits: List<HeimdalBenefitPeriod>) {

            // Reads benefits[0] without a check; setDataWorker adds this row only when the first
            // period has benefits, so the list is not empty when bound from there.
            val period = benefits[0]

            viewCard.setData(period)

            viewCard.benefitPeriodClickListener = {
                (mAdapter as Adapter).benefitClickListener.invoke(it)
            }

            viewCard.benefitClickListener = { selectedPeriod, benefit ->
                (mAdapter as Adapter).benefitCardClickListener.invoke(selectedPeriod, benefit)
            }

            val content = GeneralContentContainer.load()

            btnShowList.text = content.content.benefits.textContent.getContentString("Benefits_SeeAllButton")

            // The see-all button and a tap on the pager's period both go to benefitClickListener
            // with the period, while the read-more link goes to benefitsMoreInfoClick instead.
            btnShowList.setOnClickListener {
                (mAdapter as Adapter).benefitClickListener.invoke(period)
            }

            btnBenefitsReadMore.onClick {
                (mAdapter as Adapter).benefitsMoreInfoClick.invoke(period)
            }
        }

        /**
         * Each call cancels the pending job and starts a new one on SGIO that waits 500 ms, so
         * rapid calls report once, for whatever page the pager shows when the last wait ends.
         */
        fun sendAnalyticsEvent() {
            eventJob?.cancel()

            eventJob = GlobalScope.launch(SGIO) {
                delay(500)

                // Nothing is reported when the pager has no current item.
                viewCard.getCurrentItem()?.let {
                    CSGoogleAnalytics.sendMyBenefitListItemViewFromHomeScreenEvent(it)
                }
            }

        }
    }

    /**
     * Every BrandCardsListItem equals every other and shares one constant hash, so the brand cards
     * row keeps one id across rebuilds.
     */
    class BrandCardsListItem(val cards: List<HeimdalBrandCard>) : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: MyDayPeridosListView.ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as BrandCardsItemViewHolder).set(cards)
        }

        override fun equals(other: Any?): Boolean {
            return other is BrandCardsListItem
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BrandCardsItemViewHolder {
            return BrandCardsItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_brand_cards_row
        }

        override fun hashCode(): Int {
            return 1642375082
        }
    }

    /**
     * Shows the brand cards in a horizontal pager under a title from the general content, and
     * sends taps on a card to onBrandCardClicked.
     */
    class BrandCardsItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        val textBrandCardsTitle: TextView = itemView.findViewById(R.id.brandCardsTitle)
        val cards: BrandCardsHorizontalPager = itemView.findViewById(R.id.viewCard)

        private var eventJob: Job? = null

        fun set(brandCards: List<HeimdalBrandCard>) {
            val content = GeneralContentContainer.load()

            textBrandCardsTitle.text = content.content.frontScreen.textContent.getContentString("Brands_Title")

            cards.setData(brandCards)

            cards.cardClickListener = {
                (mAdapter as Adapter).onBrandCardClicked(it)
            }

        }

        /**
         * Same cancel-then-delay pattern as the other holders: only the card shown after the last
         * 500 ms pause is reported.
         */
        fun sendAnalyticsEvent() {
            eventJob?.cancel()

            eventJob = GlobalScope.launch(SGIO) {
                delay(500)

                cards.getCurrentItem()?.let {
                    CSGoogleAnalytics.sendBrandOfferViewEvent(it)
                }
            }

        }
    }

    class EventsListItem(val events: List<HeimdalEvent>) : ListItem() {
        /**
         * EventsListItems are equal when their events are for the same store, so each store's
         * events row keeps its identity across updates.
         */
        override fun equals(other: Any?): Boolean {
            return other is EventsListItem && events.firstOrNull()?.store == other.events.firstOrNull()?.store
        }

        override fun getLayoutRes(): Int = R.layout.view_events_row

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): EventItemViewHolder = EventItemViewHolder(view, adapter)

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as EventItemViewHolder).set(events)
        }


        /**
         * The hash follows the store only, because equals compares only the store.
         */
        override fun hashCode(): Int = 1201518503 + (events.firstOrNull()?.store?.ordinal ?: -1)

    }
    /**
     * Shows one store's events in a pager; the store of the first event picks the title.
     */
    class EventItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {

        val textEventsTitle: TextView = itemView.findViewById(R.id.eventsTitle)
        val cards: EventsMiniCardsHorizontalPager = itemView.findViewById(R.id.viewCard)

        fun set(events: List<HeimdalEvent>) {

            val firstEvent = events.firstOrNull()
            // An empty list falls back to the Aarhus title. For any other store the else branch
            // leaves the title text unchanged.
            val store = firstEvent?.store ?: HeimdalEventsStore.Aarhus
            val cC = GeneralContentContainer.load()
            when(store) {
                HeimdalEventsStore.Aarhus -> {
                    textEventsTitle.text = cC.content.frontScreen.textContent.getContentString("Events_Title_Aarhus")
                }
                HeimdalEventsStore.Aalborg -> {
                    textEventsTitle.text = cC.content.frontScreen.textContent.getContentString("Events_Title_Aalborg")
                }
                else -> {}
            }

            // Taps on an event card go to onEventCardClicked with that event.
            cards.setData(events)
            cards.eventClickListener = {
                val adapter = mAdapter as Adapter
                adapter.onEventCardClicked.invoke(it)
            }
        }
        private var eventJob: Job? = null
        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            eventJob = GlobalScope.launch(SGIO) {
                // Debounce: only the card still shown after the delay is reported
                delay(500)
                val event = cards.getCurrentItem()
                if(event != null) {
                    CSGoogleAnalytics.sendEventOfferViewEvent(event)
                }
            }
        }
    }
    /**
     * Shows the generic gift brand when the user has no active purchases.
     */
    class GenericBrandListItem(val generic: HeimdalGenericBrand) : ListItem() {
        override fun getLayoutRes(): Int = R.layout.view_generic_row

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): GenericBrandItemViewHolder = GenericBrandItemViewHolder(view, adapter)

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as GenericBrandItemViewHolder).set(generic)
        }

        /**
         * Equal when the generic brands are equal. The hash is one constant, so the row keeps the
         * same id whichever generic brand it shows.
         */
        override fun equals(other: Any?): Boolean = other is GenericBrandListItem && generic == other.generic

        override fun hashCode(): Int = -858778626
    }
    /**
     * Fills a gift card from the general content and the generic brand's background image; both
     * the card and its link open the generic brand callback.
     */
    class GenericBrandItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {

        val frontCardRoot: View = itemView.findViewById(R.id.frontCardRoot)
        val brandImageBg: ImageView = itemView.findViewById(R.id.imageBrandBg)
        val textMasterTitle: TextView = itemView.findViewById(R.id.textMasterTitle)
        val mygiftTitleHeader: TextView = itemView.findViewById(R.id.mygiftTitleHeader)
        val textGenericBrandCardHeader: TextView = itemView.findViewById(R.id.textGenericBrandCardHeader)
        val btnShowMoreBrands: TextView = itemView.findViewById(R.id.btnShowMoreBrands)
        fun set(generic: HeimdalGenericBrand) {

            val cC = GeneralContentContainer.load()
            // The header above the card and the title on it both use MyGift_Title.
            mygiftTitleHeader.text = cC.content.frontScreen.textContent.getContentString("MyGift_Title")
            textMasterTitle.text = cC.content.frontScreen.textContent.getContentString("MyGift_Title")
            textGenericBrandCardHeader.text = cC.content.frontScreen.textContent.getContentString("MyGift_Subtitle")
            btnShowMoreBrands.text = cC.content.frontScreen.textContent.getContentString("MyGift_Link")

            // The background image loads only when the brand has a backgroundImage entry.
            generic.imageContent.images["backgroundImage"]?.loadAs(Imager.genericBrandMainScreenCardBg, brandImageBg)

            btnShowMoreBrands.onClick {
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
     * Holds one or two half-width info cards shown side by side; the right card is null when a
     * half card had no partner.
     */
    class HalfInfoCardPairListItem(val pair: Pair<HeimdalInfoCard,HeimdalInfoCard?>) : ListItem() {
        override fun getLayoutRes(): Int = R.layout.view_half_infocard_pair

        /**
         * Equality compares the whole pair, so the same two cards in the same order make the same
         * row.
         */
        override fun equals(other: Any?): Boolean = other is HalfInfoCardPairListItem && pair == other.pair

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): HalfInfoCardPairListItemViewHolder = HalfInfoCardPairListItemViewHolder(view, adapter)

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as HalfInfoCardPairListItemViewHolder).set(pair)
        }

        override fun hashCode(): Int {
            // Combines the card ids as first*31 + second, using 0 for a missing right card. For
            // example, ids that hash to 5 and 7 give 5*31+7 = 162.
            return pair.first.id.hashCode()*31 + ((pair.second?.id?.hashCode() ?: 0))
        }

    }

    /**
     * One full-width info card.
     */
    class InfoCardListItem(val card: HeimdalInfoCard) : ListItem() {
        override fun equals(other: Any?): Boolean {
            return other is InfoCardListItem && card == other.card
        }

        override fun hashCode(): Int {
            // The id of the card decides the row's stable id, while equals compares the whole
            // card.
            return card.id.hashCode()
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_infocard_row
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>): InfoCardItemViewHolder {
            return InfoCardItemViewHolder(view, adapter)
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            (holder as InfoCardItemViewHolder).set(card)
        }
    }

    /**
     * Shows a full-width info card with a title, an optional subtitle and a background image whose
     * height follows its width.
     */
    class InfoCardItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        private var eventJob: Job? = null
        private var infoCard: HeimdalInfoCard? = null
        /**
         * Set after the first bind so rebinding a recycled holder does not stack another layout
         * listener on the image.
         */
        private var bgLayoutListenerAdded = false

        val imageCardBg: ImageView = itemView.findViewById(R.id.imageCardBg)
        val textTitle: TextView = itemView.findViewById(R.id.textInfoCardBigTitle)
        val textSubtitle: TextView = itemView.findViewById(R.id.textInfoCardBigSubtitle)
        val frontCardRoot: View = itemView.findViewById(R.id.frontCardRoot)

        fun set(card: HeimdalInfoCard) {

            infoCard = card

            textTitle.text = card.textContent.getContentString("S02_Title")
            val subtitle = card.textContent.getContentString("S02_Subtitle")

            // A blank subtitle is hidden with GONE, so it takes no space under the title.
            if (subtitle.isBlank()) {
                textSubtitle.text = ""
                textSubtitle.visibility = View.GONE
            } else {
                textSubtitle.text = subtitle
                textSubtitle.visibility = View.VISIBLE
            }

            // 50dp top margin for every card except the one at position 1
            val params = frontCardRoot.layoutParams as LayoutParams
            // adapterPosition is read during binding; in the list setDataWorker builds, position 1
            // is the first row after the leading period row, and a value of -1 (no position) also
            // gets the margin.
            params.topMargin = if (adapterPosition != 1) {
                // 50 dp becomes pixels by screen density, for example 150 px at a density of 3.0.
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        50f,
                        App.self.resources.displayMetrics
                ).toInt()
            } else 0
            frontCardRoot.layoutParams = params

            // Only cards whose frontPageLook is "button" react to a tap on frontCardRoot.
            // Otherwise an empty handler replaces any one a previous bind left on the reused root
            // view, and the root still takes taps that land on it.
            if (card.metaContent.frontPageLook == "button") {
                this.frontCardRoot.onClick {
                    (mAdapter as Adapter).infoCardClickListener(card)
                }
            } else {
                this.frontCardRoot.onClick { }
            }



            // The row itself always gets a handler. Taps inside frontCardRoot are taken by that
            // view's own click handler, so this one fires for taps outside it.
            itemView.setOnClickListener {
                (mAdapter as Adapter).infoCardClickListener(card)
            }

            // Keep the background image height proportional to its width
            if (!bgLayoutListenerAdded) imageCardBg.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val width = imageCardBg.width
                // The height is 0.874 of the width, cut to whole pixels, so a 1,000 px wide image
                // gets 874 px.
                val height = (width * 0.874).toInt()
                imageCardBg.layoutParams.height = height
                imageCardBg.requestLayout()
            }
            bgLayoutListenerAdded = true

            // The background loads only when the card has a backgroundImage entry.
            card.imageContent.images["backgroundImage"]?.loadAs(Imager.infoCardBackground, imageCardBg)

        }

        /**
         * Reports the card bound last, and nothing before the first bind; repeated calls within
         * 500 ms cancel each other, so only the last one reports.
         */
        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            eventJob = GlobalScope.launch(SGIO) {
                delay(500)
                infoCard?.let {
                    CSGoogleAnalytics.sendInfoCardViewEvent(it)
                }
            }
        }

    }



    /**
     * Shows two half-width info cards in one row; each view reports its own card when tapped.
     */
    class HalfInfoCardPairListItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {

        val leftCard: HalfTypeInfocardView = itemView.findViewById(R.id.infocard_row_left_card)
        val rightCard: HalfTypeInfocardView = itemView.findViewById(R.id.infocard_row_right_card)
        val rootContainer: LinearLayout = itemView.findViewById(R.id.infocard_row_root)

        /**
         * Kept so sendAnalyticsEvent can report the cards of the latest bind.
         */
        var cardPair: Pair<HeimdalInfoCard, HeimdalInfoCard?>? = null
        private var eventJob: Job? = null

        fun set(pair: Pair<HeimdalInfoCard, HeimdalInfoCard?>) {
            cardPair = pair
            leftCard.setData(pair.first)
            leftCard.setOnCardClickListener(object : OnCardClickListener {
                override fun onCardClicked(card: HeimdalInfoCard) {
                    (mAdapter as Adapter).infoCardClickListener(card)
                }
            })
            // The right card view is bound, and gets a click listener, only when the pair has a
            // second card.
            pair.second?.let {
                rightCard.setData(it)
                rightCard.setOnCardClickListener(object : OnCardClickListener {
                    override fun onCardClicked(card: HeimdalInfoCard) {
                        (mAdapter as Adapter).infoCardClickListener(card)
                    }
                })
            }
        }

        /**
         * After the 500 ms pause, one view event is sent for the left card and one more for the
         * right card when there is one.
         */
        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            eventJob = GlobalScope.launch(SGIO) {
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
     * Every MembershipCardListItem equals every other and shares one constant hash.
     */
    class MembershipCardListItem() : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as MembershipCardItemViewHolder).set()
        }

        override fun equals(other: Any?): Boolean {
            return other is MembershipCardListItem
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>): MembershipCardItemViewHolder {
            return MembershipCardItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_membershipcard_row
        }

        override fun hashCode(): Int {
            return -1741658074
        }
    }

    /**
     * Shows the member's name and membership card barcode, both read from AppSettings on each
     * bind, and opens onMembershipCardClicked when the card is tapped.
     */
    class MembershipCardItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {
        val card = itemView.findViewById<View>(R.id.viewCard)!!
        val imageMembershipCardBarcode= itemView.findViewById<MembershipCardBarcodeView>(R.id.imageMembershipCardBarcode)!!
        val textMembershipCardName = itemView.findViewById<TextView>(R.id.textMembershipCardName)!!

        fun set() {
            textMembershipCardName.text = AppSettings.userName
            imageMembershipCardBarcode.displayBarcode(AppSettings.membershipCardNumber)
            card.onClick {
                (mAdapter as Adapter).onMembershipCardClicked()
            }
        }
    }

    /**
     * The reel holder loads its periods from AccountManager.mydayPeriods on each bind rather than
     * from the row's item, so the periods given to setData only decide whether the reel appears.
     */
    class MyDayPeriodsReelItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view,adapter,sticky) {
        val viewCard = itemView.findViewById<MyDayPeriodsMiniCardsHorizontalPager>(R.id.viewCard)!!
        val btnReadMore = itemView.findViewById<TextView>(R.id.btnBenefitsReadMore)!!
        val reelTitle = itemView.findViewById<TextView>(R.id.reelTitle)!!
        val reelSubtitle = itemView.findViewById<TextView>(R.id.reelSubtitle)!!

        /**
         * Underlining is set once when the holder is made.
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
            // Passes the pager itself as the View argument, where single period cards pass their
            // frontCardRoot.
            viewCard.myPeriodClickListener = {
                (mAdapter as Adapter).periodClickListener(it,viewCard)
            }

            btnReadMore.onClick {
                (mAdapter as Adapter).onMyDayPeriodsReadMoreClick()
            }
        }

        private var eventJob: Job? = null

        /**
         * Cancels any pending report and, after 500 ms on SGIO, reports the period the pager shows
         * then.
         */
        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            eventJob = GlobalScope.launch(SGIO) {
                delay(500)
                // Stops without reporting when the pager has no current period.
                val mydayPeriod = viewCard.getCurrentItem() ?: return@launch
                CSGoogleAnalytics.sendMyDayListItemViewFromHomeScreenEvent(mydayPeriod)
            }
        }
    }

    /**
     * Shows stored surprises either as one single card or as a pager of several, under a title and
     * subtitle from the general content.
     */
    class MySurprisesReelItemViewHolder @JvmOverloads constructor(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        sticky: Boolean = false
    ) : ReceiptItemViewHolder(view, adapter, sticky) {

        private var eventJob: Job? = null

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

            // With no stored surprises the bind returns before touching any view, so the views
            // keep what the layout or an earlier bind put there.
            if(surprises.isEmpty()) {
                return
            }

            reelTitle.text = content.content.frontScreen.textContent.getContentString("MySurprise_Title")
            reelSubtitle.text = content.content.frontScreen.textContent.getContentString("MySurprise_Subtitle")
            btnReadMore.text = content.content.frontScreen.textContent.getContentString("MySurprise_Link")

            // Both the pager and the single view get data on every bind, and only the visibility
            // below decides which one is seen.
            viewCard.setData(surprises)
            singleView.setSurprise(surprises[0])

            // One surprise shows singleView and hides the pager, while two or more show the pager
            // and hide singleView. The read-more link is hidden in both cases.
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

            // A tap on a pager card, on the single view's info card or on the single view itself
            // goes to onMySurpriseClicked; the bare single view always sends surprises[0].
            viewCard.mySurpriseClickListener = {
                (mAdapter as Adapter).onMySurpriseClicked(it)
            }

            singleView.onInfoCardClick = {
                (mAdapter as Adapter).onMySurpriseClicked(it)
            }
            singleView.onClick {
                (mAdapter as Adapter).onMySurpriseClicked(surprises[0])
            }

            btnReadMore.onClick {
                (mAdapter as Adapter).onMySurprisesReadMoreClicked(surprises[0])
            }

        }

        /**
         * Reports the pager's current surprise after a 500 ms pause, cancelling any report still
         * waiting.
         */
        fun sendAnalyticsEvent() {
            eventJob?.cancel()
            eventJob = GlobalScope.launch(SGIO) {
                delay(500) // Delay to efficiently skip registration of items scrolled by
                viewCard.currentItem?.let {
                    CSGoogleAnalytics.sendMySurpriseListItemViewEvent(it)
                }
            }
        }

        /**
         * Returns whichever of the two views set made visible: the pager for several surprises,
         * singleView for one.
         */
        fun getCurrentVisibleView(): View {
            return if(viewCard.visibility == View.VISIBLE) viewCard else singleView
        }
    }

    /**
     * Every MySurprisesReelListItem equals every other and shares one constant hash; the holder
     * fetches its data itself, so the item carries none.
     */
    class MySurprisesReelListItem : ListItem() {

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ReceiptItemViewHolder,
            position: Int,
            payloads: MutableList<Any>?
        ) {
            (holder as MySurprisesReelItemViewHolder).set()
        }

        override fun equals(other: Any?) = other is MySurprisesReelListItem

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): MySurprisesReelItemViewHolder {
            return MySurprisesReelItemViewHolder(view, adapter)
        }

        override fun getLayoutRes() = R.layout.view_mysurprises_row

        override fun hashCode() = -410103432

    }

    /**
     * Every PeriodsReelListItem equals every other and shares one constant hash; its holder reads
     * the periods from AccountManager when it binds.
     */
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


        /**
         * Returns at once for a blank backendId, matching PeriodListItem.getLayoutRes, which uses
         * an empty layout in that case; the findViewById calls with !! below expect the full
         * period layout.
         */
        fun set(period: MyDayPeriod, firstCard: Boolean) {
            if (period.backendId.isBlank()) return

            val viewCard: View = itemView.findViewById<View>(R.id.frontCardRoot)!!
            val textTitle: TextView = itemView.findViewById<TextView>(R.id.textTitle)!!
            val btnShowMoreInfo: TextView = itemView.findViewById<TextView>(R.id.btnShowMoreInfo)!!
            val textBadge: TriangleLabelView = itemView.findViewById<TriangleLabelView>(R.id.textBadge)!!
            val imagePeriodCardBg: ImageView = itemView.findViewById<ImageView>(R.id.imagePeriodCardBg)!!
            // These two lookups may return null, so the master title and subtitle are set only
            // when the layout has them.
            val mydayPeriodMasterTitleView: TextView? = itemView.findViewById(R.id.mydayPeriodMasterTitleAboveCard)
            val mydayPeriodMasterSubtitleView: TextView? = itemView.findViewById(R.id.mydayPeriodMasterSubtitleAboveCard)

            val content = GeneralContentContainer.load()

            // Only the card marked firstCard shows the section title and subtitle above it.
            mydayPeriodMasterTitleView?.visibility = if(firstCard) View.VISIBLE else View.GONE
            mydayPeriodMasterSubtitleView?.visibility = if(firstCard) View.VISIBLE else View.GONE

            mydayPeriodMasterTitleView?.text =
                content.content.frontScreen.textContent.getContentString("MyDay_Title")
            mydayPeriodMasterSubtitleView?.text =
                content.content.frontScreen.textContent.getContentString("MyDay_Subtitle")

            // A null result means the user has no booking in this period, which sends the bind to
            // the spent, expired or plain branches below.
            val myDay = period.findCurrentBooking()

            val myDayImage = (period.metadataInfo.imageContent.images)["backgroundImage"]
            myDayImage?.loadAs(Imager.myDayBackground, imagePeriodCardBg)

            // Common period info here
            textTitle.text = period.metadataInfo.textContent.getContentString("S02_Active_Title")
            btnShowMoreInfo.text = period.metadataInfo.textContent.getContentString("S02_Active_Button")
            btnShowMoreInfo.visibility = View.VISIBLE
            btnShowMoreInfo.setOnClickListener {
                (mAdapter as Adapter).periodClickListener.invoke(period, viewCard)
            }

            // The title and button text above are defaults that the branches below overwrite by
            // priority: a booking in progress, then a spent period, then any other booking, then
            // no booking. A spent period with a booking in progress still shows the today state,
            // because that check comes first.
            viewCard.onClick { (mAdapter as Adapter).periodClickListener.invoke(period, viewCard) }

            // Setup info specific to mydays and period bookings
            if (myDay != null && myDay.isCurrentlyInProgress) {
                // Status today
                textBadge.visibility = View.VISIBLE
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
                // For a booking that is not in progress, the title is the user name and the booked
                // day on two lines, with myDay.day read by Date as epoch milliseconds and
                // formatted with the pattern dd. MMMM.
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
                    // Without bookable days a status of 1 keeps the badge's space but hides it
                    // (INVISIBLE), while any other status shows the expired badge.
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

    /**
     * Defaults to an empty MyDayPeriod, which is how setDataWorker builds the leading row.
     */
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
            // Every PeriodListItem equals every other, while hashCode, and so the stable id,
            // follows the period's backendId.
            return other is PeriodListItem
        }

        override fun hashCode(): Int {
            // The id is "MyDayCard" followed by the backendId, hashed as a string, so two periods
            // with the same backendId get the same id.
            return "MyDayCard${period.backendId}".hashCode()
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ): PeriodItemViewHolder {
            return PeriodItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            // A non-blank backendId uses view_period_row. A blank one uses view_period_row_empty
            // when the account is linked and view_period_row_empty_guest otherwise.
            return if(period.backendId.isBlank()) if(AppSettings.isAccountLinked) R.layout.view_period_row_empty else R.layout.view_period_row_empty_guest else R.layout.view_period_row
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

    // Store view holder
    class StoreItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {
        val btnShowStore1: TextView         = itemView.findViewById(R.id.btnShowStore1)
        val btnShowStore2: TextView         = itemView.findViewById(R.id.btnShowStore2)
        val storeName1: TextView            = itemView.findViewById(R.id.storeName1)
        val storeName2: TextView            = itemView.findViewById(R.id.storeName2)
        val storeHours1: TextView           = itemView.findViewById(R.id.storeHours1)
        val storeHours2: TextView           = itemView.findViewById(R.id.storeHours2)
        val btnFacebook: View      = itemView.findViewById(R.id.btnSocialFb)
        val btnInstagram: View     = itemView.findViewById(R.id.btnSocialInstagram)

        /**
         * Shows one or two stores with today's opening hours, store buttons and social links;
         * stores[0] must exist, which setDataWorker ensures by adding the row only for a non-empty
         * list.
         */
        fun set(stores: List<SallingStore>) {
            val storeHoursFirstStore: StoreWorkSchedule? = stores[0].findTodaysWorkHours()
            // Stays null for a single store, so the comparison below can merge only when a second
            // store exists.
            var storeHoursSecondStore: StoreWorkSchedule? = null

            if (stores.size > 1) {
                storeHoursSecondStore = stores[1].findTodaysWorkHours()
            }

            // Opening-hours text stays empty when a store has no hours for today.
            var openingHoursTextFirstStore: String = ""
            var openingHoursTextSecondStore = ""

            if (storeHoursFirstStore != null) {
                // Only the first five characters are kept, so open and close need at least five
                // characters each. For example, "08:00:00" and "20:00:00" become "08:00 - 20:00".
                val startHours = storeHoursFirstStore.open.substring(0, 5)
                val endHours = storeHoursFirstStore.close.substring(0, 5)
                openingHoursTextFirstStore = App.self.getString(R.string.Stores_ForsideCard_OpenToday_Android, startHours + " - " + endHours)
            }

            if (storeHoursSecondStore != null) {
                // The second store's hours are cut the same way, so open and close need at least
                // five characters here too.
                val startHours = storeHoursSecondStore.open.substring(0, 5)
                val endHours = storeHoursSecondStore.close.substring(0, 5)
                openingHoursTextSecondStore = App.self.getString(R.string.Stores_ForsideCard_OpenToday_Android, startHours + " - " + endHours)
            }

            /// Check if we need to merge the names of the stores
            // We can only merge them if they exist (stores.size > 1) and if
            // their opening hours for today are the same.
            if (stores.size > 1 && storeHoursFirstStore == storeHoursSecondStore) {
                // Equal hours include the case where neither store has hours today, since both
                // values are then null. Merged mode shows one hours line and both store buttons,
                // with no store name labels.
                storeName1.visibility = View.GONE
                storeName2.visibility = View.GONE
                storeHours2.visibility = View.GONE

                storeHours1.visibility = View.VISIBLE
                btnShowStore1.visibility = View.VISIBLE
                btnShowStore2.visibility = View.VISIBLE

                storeHours1.text = openingHoursTextFirstStore
                btnShowStore1.text = stores[0].metaContent.data.name
                // The store id travels in the button's tag and comes back as text through toString
                // in the click handlers below.
                btnShowStore1.tag = stores[0].id

                btnShowStore2.text = stores[1].metaContent.data.name
                btnShowStore2.tag = stores[1].id
            } else {
                storeName1.visibility = View.VISIBLE
                storeHours1.visibility = View.VISIBLE
                btnShowStore1.visibility = View.VISIBLE

                storeName1.text = stores[0].metaContent.data.name
                storeHours1.text = openingHoursTextFirstStore
                btnShowStore1.text = stores[0].metaContent.data.name
                btnShowStore1.tag = stores[0].id

                // A second store gets its own name, hours and button; with one store all three are
                // hidden.
                if (stores.size > 1) {
                    storeName2.visibility = View.VISIBLE
                    storeHours2.visibility = View.VISIBLE
                    btnShowStore2.visibility = View.VISIBLE

                    storeName2.text = stores[1].metaContent.data.name
                    storeHours2.text = openingHoursTextSecondStore
                    btnShowStore2.text = stores[1].metaContent.data.name
                    btnShowStore2.tag = stores[1].id
                } else {
                    storeName2.visibility = View.GONE
                    storeHours2.visibility = View.GONE
                    btnShowStore2.visibility = View.GONE
                }
            }

            // Each button reports its own tag, so a button whose tag was never set sends the text
            // "null".
            btnShowStore1.onClick { (mAdapter as Adapter).storeClickListener(btnShowStore1.tag.toString()) }
            btnShowStore2.onClick {  (mAdapter as Adapter).storeClickListener(btnShowStore2.tag.toString()) }

            // The social buttons call their listeners with no arguments, whatever stores are
            // shown.
            btnFacebook.onClick { (mAdapter as Adapter).facebookLinkListener() }
            btnInstagram.onClick { (mAdapter as Adapter).instagramLinkListener() }
        }
    }

    // Store list item
    class StoreListItem(val stores: List<SallingStore> = emptyList()) : ListItem() {

        /**
         * Every StoreListItem equals every other, whatever stores it holds.
         */
        override fun equals(other: Any?): Boolean {
            return other is StoreListItem
        }

        // Fixed hash: every store row counts as the same item
        override fun hashCode(): Int {
            return -1973855818
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_store_row
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): StoreItemViewHolder {
            return StoreItemViewHolder(view, adapter)
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            (holder as StoreItemViewHolder).set(stores)
        }
    }

    // Surprise list item
    class SurpriseCardListItem(val surprise: HeimdalSurprise = HeimdalSurprise())
        : ListItem() {

        /**
         * Every SurpriseCardListItem equals every other, while the hash follows the surprise id as
         * "Surprise" plus the id.
         */
        override fun equals(other: Any?): Boolean {
            return other is SurpriseCardListItem
        }

        override fun hashCode(): Int {
            return "Surprise${surprise.id}".hashCode()
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_frontcard_surprise
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): SurpriseItemViewHolder {
            return SurpriseItemViewHolder(view, adapter)
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            (holder as SurpriseItemViewHolder).set(surprise)
        }
    }

    class SurpriseItemViewHolder @JvmOverloads constructor(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        sticky: Boolean = false
    ) : ReceiptItemViewHolder(view, adapter, sticky) {
        /**
         * Binds a surprise front card: background and logo images, a badge shown only when
         * redeemed, and a button whose text depends on that state.
         */
        fun set(surprise: HeimdalSurprise) {
            val frontCardRoot = itemView.findViewById<View>(R.id.frontCardRoot)
            val frontCardBgImage = itemView.findViewById<ImageView>(R.id.imageSurpriseCardBg)
            val frontCardLogo = itemView.findViewById<ImageView>(R.id.surpriseLogo)
            val frontCardBagImage =
                itemView.findViewById<TriangleLabelView>(R.id.textBadge)
            val btnShowList = itemView.findViewById<TextView>(R.id.btnShowList)
            val textTitle = itemView.findViewById<TextView>(R.id.textTitle)
            val textSubtitle = itemView.findViewById<TextView>(R.id.textSubtitle)


            val imageContent: HeimdalImageContent =
                surprise.imageContent
            // Images are looked up by key in the surprise's image content, one for the background
            // and one for the logo.
            imageContent.load(
                "backgroundImage",
                Imager.surpriseBackgroundFrontCardImage,
                frontCardBgImage,
            )
            surprise.imageContent.load(
                "logoImage",
                Imager.surpriseLogoImage,
                frontCardLogo
            )

            // INVISIBLE instead of GONE keeps the badge's space, so the layout does not shift
            // between redeemed and unredeemed cards.
            if (surprise.isRedeemed) {
                frontCardBagImage.visibility = View.VISIBLE
            } else {
                frontCardBagImage.visibility = View.INVISIBLE
            }

            // Redeemed surprises use the S101d button text, all others the S101a text; the title
            // and subtitle always use the S101a keys.
            btnShowList.text = surprise.textContent
                .getContentString(if (surprise.isRedeemed) "S101d_Button" else "S101a_Button")

            frontCardBagImage.setPrimaryText(
                (GeneralContentContainer.load()).content.mySurprise.textContent.getContentString(
                    "Surprise_S101d_RedeemedText"
                )
            )

            textTitle.text =
                surprise.textContent.getContentString("S101a_Title")
            textSubtitle.text = surprise.textContent
                .getContentString("S101a_Subtitle")

            // The card and its button both call surpriseClickListener with frontCardRoot as the
            // view, so the host gets the same view whichever one was tapped.
            frontCardRoot.onClick {
                (mAdapter as Adapter).surpriseClickListener.invoke(
                    surprise,
                    frontCardRoot
                )
            }
            btnShowList.onClick {
                (mAdapter as Adapter).surpriseClickListener.invoke(
                    surprise,
                    frontCardRoot
                )
            }
        }
    }
}
