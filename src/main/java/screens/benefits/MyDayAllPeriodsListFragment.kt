/*
 * Shows a scrolling list of MyDay period cards under a single header row, and reports analytics
 * when a period card's background image is fully on screen. When the view is created, configure()
 * attaches the list to the shared datasource, defines how header and period rows bind, and adds
 * the scroll listener. displayCards() then fills the datasource from
 * AccountManager.mydayPeriods(). The scroll listener maps adapter positions back into the same
 * datasource and hands periods to sendAnalyticsEvent, which keeps at most one pending event in
 * eventJob.
 */
package screens.benefits

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.databinding.FragmentMydayAllperiodsBinding
import dk.telvetro.clubsalling.ext.toFormattedString
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView

class MyDayAllPeriodsListFragment : BaseFragment<FragmentMydayAllperiodsBinding>(FragmentMydayAllperiodsBinding::inflate), ScratchpadPresenterView {

    /**
     * Set from outside through the presenter binder under the global tag "myday", so this screen
     * shares that presenter instance with other views using the same tag.
     */
    @InjectPresenter(type = PresenterType.GLOBAL, tag = "myday")
    lateinit var scratchpad: ScratchpadPresenter


    /**
     * Defaults to a no-op. The button, the card root and the row click all invoke it with the
     * bound period.
     */
    var onMyDayPeriodSelected: ((MyDayPeriod) -> Unit) = { }

    /**
     * The datasource is a fragment field, so it outlives the view. Header and period rows share
     * it, and a row's index here equals its adapter position.
     */
    private val datasource = dataSourceTypedOf<MyPeriodListData>()

    /**
     * Holds the analytics job that is still waiting to fire, so a newer event can cancel it.
     */
    private var eventJob : Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure() attaches the list to the datasource, and displayCards() then fills it.
        configure()
        displayCards()
    }

    // init screen state
    private fun displayCards() {
        // Clearing first keeps rows from doubling when onViewCreated runs again for a recreated
        // view.
        datasource.clear()
        // The header always takes position 0, so N periods produce N+1 rows.
        datasource.add(MyPeriodHeaderData())
        datasource.addAll(AccountManager.mydayPeriods().map { period -> MyPeriodListData(period) })
    }

    private fun configure() {
        binding.infoTitle.setTitle(GeneralContentContainer.load().content.myday.textContent.getContentString("S211_Header"))

        binding.cardsList.setup {
            withDataSource(datasource)

            // define cards
            // period card definition
            withItem<MyPeriodListData, MyDayPeriodNormalCardViewHolder>(R.layout.view_allmydaysperiodslist_row_period) {
                onBind(::MyDayPeriodNormalCardViewHolder) { _, item ->
                    val holder = this
                    // Period rows must carry a non-null period, or binding throws.
                    val period = item.period!!
                    val container = GeneralContentContainer.load()
                    val currentBooking = period.findCurrentBooking()

                    // bg image
                    period.metadataInfo.imageContent.images["backgroundImage"]?.let { image ->
                        image.loadAs(Imager.myDayAllPeriodBackground, holder.bgImageView)
                    }

                    // These defaults are set on every bind. Because holders are recycled, each
                    // branch below also sets the badge visibility so that no stale state from an
                    // earlier row is left behind.
                    holder.titleView.text = period.metadataInfo.textContent.getContentString("S02_Active_Title")

                    holder.btnShowMore.text = period.metadataInfo.textContent.getContentString("S02_Active_Button")
                    holder.btnShowMore.visibility = View.VISIBLE
                    holder.btnShowMore.setOnClickListener {
                        onMyDayPeriodSelected(period)
                    }

                    holder.frontCardRoot.setOnClickListener {
                        onMyDayPeriodSelected(period)

                    }

                    // The checks run in this order: an in-progress booking, then a spent period,
                    // then any booking, then no booking. For example, a spent period that has a
                    // booking in progress still shows the today label.
                    if (currentBooking?.isCurrentlyInProgress == true) {
                        holder.badgeView.visibility = View.VISIBLE
                        holder.badgeView.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_TodayLabel").uppercase(Locale.getDefault()))
                        holder.titleView.text = period.metadataInfo.textContent.getContentString("S11_Spent_Title")
                        holder.btnShowMore.text = period.metadataInfo.textContent.getContentString("S02_Today_Button")
                    } else {
                        if (period.isSpent()) {
                            // Spent
                            holder.titleView.text = period.metadataInfo.textContent.getContentString("S02_Active_Title")
                            holder.badgeView.visibility = View.VISIBLE
                            holder.badgeView.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_SpentLabel").uppercase(Locale.getDefault()))
                            holder.btnShowMore.text = period.metadataInfo.textContent.getContentString("S02_Spent_Button")
                        } else {
                            if (currentBooking != null) {
                                // Booked
                                holder.badgeView.visibility = View.VISIBLE
                                holder.badgeView.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_BookedLabel").uppercase(Locale.getDefault()))
                                // Date(Long) takes milliseconds, so the booking day is formatted
                                // as a day and month on a second line under the user name.
                                holder.titleView.text = AppSettings.userName + "\n" + Date(currentBooking.day).toFormattedString("dd. MMMM")
                                holder.btnShowMore.text = period.metadataInfo.textContent.getContentString("S02_Booked_Button")
                            } else {
                                // no badge
                                holder.badgeView.visibility = View.GONE
                                if (!period.hasBookableDays()) {
                                    // With no bookable days, the badge shows the expired label
                                    // unless status is 1. In that case it is INVISIBLE, so it
                                    // keeps its space but is hidden.
                                    holder.badgeView.visibility = if (period.status != 1) View.VISIBLE else View.INVISIBLE
                                    holder.badgeView.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_ExpiredLabel").uppercase(Locale.getDefault()))
                                    holder.titleView.text = container.content.myday.textContent.getContentString("MyDay_ExpiredLabel")
                                    holder.btnShowMore.text = period.metadataInfo.textContent.getContentString("S02_Spent_Button")
                                }
                            }
                        }
                    }
                }
                // A row click outside the button and card root opens the same period.
                onClick { onMyDayPeriodSelected(item.period!!) }
            }


            // header card definition
            withItem<MyPeriodHeaderData, MyDayPeriodHeaderViewHolder>(R.layout.view_allmydaysperiodslist_row_header) {
                onBind(::MyDayPeriodHeaderViewHolder) { _, _ ->
                    textHeaderView.text = GeneralContentContainer.load().content.myday.textContent.getContentString("S211_Title")
                }
            }

        }

        binding.cardsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                // Visible positions can only be read from a LinearLayoutManager, so other managers
                // end the callback here.
                val linearLayoutManager = if (layoutManager is LinearLayoutManager)
                    layoutManager
                else
                    return

                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    // The safe cast skips the header row and positions that have no attached
                    // holder.
                    val holder: MyDayPeriodNormalCardViewHolder? = recyclerView.findViewHolderForAdapterPosition(i) as? MyDayPeriodNormalCardViewHolder
                    val bgView = holder?.bgImageView
                    val rect = Rect()
                    // The card counts as seen only when its image's on-screen height equals its
                    // full height. For example, a 200px image with 150px visible gives 150 ≠ 200,
                    // so no event is sent.
                    val isCompleteSeen =
                        bgView?.getGlobalVisibleRect(rect) == true && rect.height() == bgView.height
                    if (isCompleteSeen) {
                        // This index is valid because the adapter is driven by the same
                        // datasource.
                        val item : MyPeriodListData = datasource.get(i)
                        item.period?.let { sendAnalyticsEvent(it) }
                    }
                }
            }
        })
    }

    /**
     * Each call cancels the pending event, so an event is sent only after 500 ms with no newer
     * call. When several cards are fully visible in one scroll pass, only the last one's event
     * survives.
     */
    private fun sendAnalyticsEvent(item: MyDayPeriod) {
        eventJob?.cancel()

        // The job is tied to the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        eventJob = lifecycleScope.launch(SGIO) {
            delay(500)
            CSGoogleAnalytics.sendMyDayListItemViewFromMyDayScreenEvent(item)
        }
    }
}
