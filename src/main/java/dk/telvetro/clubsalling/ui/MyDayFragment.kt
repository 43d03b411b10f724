/*
 * Shows a My Day offer period as two layers, an introduction sheet over a calendar page, both
 * filled from the period's metadata texts, colours and images held by the shared scratchpad
 * presenter. displayDay runs on every resume and after each successful booking, refreshing both
 * layers and hiding the intro's go button when a booking is in progress, the period is spent or no
 * days are bookable. Tapping an unbooked calendar day stores it in the scratchpad and enables the
 * book button. Booking runs off the main thread and returns to the UI through SGUI on both success
 * and failure, while page changes keep the scroll arrows in range.
 */
package dk.telvetro.clubsalling.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.transitionseverywhere.Slide
import com.transitionseverywhere.TransitionManager
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.CSMyDayOpenedEvent
import dk.telvetro.clubsalling.CSOfferClippedEvent
import dk.telvetro.clubsalling.CSViewMydayCalendar
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.NavigationRoot
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.DateTimeConverter
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.databinding.FragmentMydayBinding
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ext.underline
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.doAsync
import screens.MyDayTermsFragment

class MyDayFragment : BaseFragment<FragmentMydayBinding>(FragmentMydayBinding::inflate), ScratchpadPresenterView, ViewPager.OnPageChangeListener {

    /**
     * Global presenter under the tag "myday", so the selected day and the justBooked flag are
     * shared with any other view bound to that tag; the binder assigns it before the fragment uses
     * it.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter

    /**
     * Called for both the close and navigation taps on the intro toolbar; the default does
     * nothing, so those taps have no effect unless the host sets it.
     */
    var onClosePeriodListener: () -> Unit = {}

    companion object {
        val SHARED_ELEMENT_CARD = "card"
        val SHARED_ELEMENT_BTN = "cardbtn"
        val SHARED_ELEMENT_TITLE = "cardtitle"
        val SHARED_ELEMENT_SUBTITLE = "cardsubtitle"
    }

    /**
     * Listeners are wired once here, while the content is filled in onResume so it is refreshed
     * each time the fragment comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        CSGoogleAnalytics.sendMyDayViewEvent(scratchpad.currentMyDayPeriod)
    }

    override fun onResume() {
        super.onResume()
        displayDay()
    }

    /**
     * Returns true when it consumed the back press: if the calendar layer is showing, it slides
     * the intro sheet back in and swaps the toolbars.
     */
    fun processBackNav(): Boolean {
        if (binding.viewIntroRoot.visibility != View.VISIBLE) {
            openIntroductionSheet()
            return true
        }
        return false
    }

    private fun configure() {
        binding.viewCalendar.onMyDayClickListener = ::onMyDayClick
        binding.btnBookDay.setOnClickListener { bookDay() }

        // The intro toolbar is shown first; closeIntroductionSheet and openIntroductionSheet swap
        // these two.
        binding.toolbarIntro.setVisibility(View.VISIBLE)
        binding.toolbar.setVisibility(View.INVISIBLE)

        binding.toolbar.toolbarNavigationClickListener = { openIntroductionSheet() }

        binding.toolbarIntro.toolbarCloseClickListener = {
            onClosePeriodListener()
        }

        binding.toolbarIntro.toolbarNavigationClickListener = {
            onClosePeriodListener()
        }

        binding.btnGoToMyDay.setOnClickListener { closeIntroductionSheet() }
        binding.btnShowMoreInfoIntro.underline()
        binding.btnShowMoreInfoIntro.setOnClickListener { onShowOfferTerms() }

        binding.btnScrollLeft.setOnClickListener { binding.viewCalendar.scrollLeft() }
        binding.btnScrollRight.setOnClickListener { binding.viewCalendar.scrollRight() }

        // Listening to the indicator keeps the arrow enablement in step with page swipes.
        binding.pagerIndicator.addOnPageChangeListener(this)
    }

    fun displayDay() {
        CSAnalytics.logEvent(CSMyDayOpenedEvent(scratchpad.currentMyDayPeriod.backendId))
        CSAnalytics.logEvent(CSViewMydayCalendar(scratchpad.currentMyDayPeriod.backendId))

        // parseColor throws on a malformed or missing colour string; the catch keeps the previous
        // background and lets the rest of the screen fill.
        try {
            binding.viewIntroRoot.backgroundColor = Color.parseColor(scratchpad.currentMyDayPeriod.metadataInfo.metaContent.s18BgColor)
        } catch (e: Throwable) { e.printStackTrace() }

        scratchpad.currentMyDayPeriod.metadataInfo.imageContent.images["backgroundImage"]?.loadAs(Imager.myDayBackground, binding.imageBackground)

        binding.toolbarIntro.setTitle(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Title"))

        binding.textBig.setText(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S02_Active_Title"))

        binding.btnShowMoreInfoIntro.setText(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Link"))

        binding.btnGoToMyDay.setText(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Button"))

        // --- MY DAY ---
        try {
            binding.viewMyDayFragmentRoot.backgroundColor = Color.parseColor(scratchpad.currentMyDayPeriod.metadataInfo.metaContent.s18BgColor)
        } catch (e: Throwable) { e.printStackTrace() }

        scratchpad.currentMyDayPeriod.metadataInfo.imageContent.images["backgroundImage"]?.loadAs(Imager.myDayBackground, binding.imagePeriodBanner)

        binding.toolbar.setTitle(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S12_Active_PageTitle"))

        binding.btnBookDay.setText( scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S12_Active_Button"))

        // The terms link is hidden whenever the period is spent or has nothing left to book.
        binding.btnShowMoreInfoIntro.visibility = if (scratchpad.currentMyDayPeriod.isSpent() || !scratchpad.currentMyDayPeriod.hasBookableDays()) View.INVISIBLE else View.VISIBLE
        binding.textBullets.setText(Html.fromHtml(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Text")))

        binding.viewCalendar.setPeriod(scratchpad.currentMyDayPeriod)

        // setPeriod must run first because the indicator and the three visibility checks read the
        // calendar's adapter, and adapter!! throws if it is still null.
        binding.pagerIndicator.setupWithViewPager(binding.viewCalendar)
        // Paging controls appear only for more than one month, e.g. a single-month period hides
        // the indicator and both arrows.
        binding.pagerIndicator.visibility = if (binding.viewCalendar.adapter!!.count > 1) View.VISIBLE else View.INVISIBLE
        binding.btnScrollLeft.visibility = if (binding.viewCalendar.adapter!!.count > 1) View.VISIBLE else View.INVISIBLE
        binding.btnScrollRight.visibility = if (binding.viewCalendar.adapter!!.count > 1) View.VISIBLE else View.INVISIBLE

        binding.viewCalendar.scrollToCurrentMonth()

        // Called directly so the arrow states match the page chosen by scrollToCurrentMonth
        // without waiting for a listener callback.
        onPageSelected(binding.viewCalendar.currentItem)

        // Overrides the title and bullet text set above with the spent variant; S11bText is shown
        // as plain text when it has content, otherwise the HTML active text is used again.
        if (scratchpad.currentMyDayPeriod.findCurrentlyInProgressBooking() != null
                || scratchpad.currentMyDayPeriod.isSpent()
                || !scratchpad.currentMyDayPeriod.hasBookableDays()
        ) {
            binding.btnGoToMyDay.visibility = View.INVISIBLE

            binding.textBig.setText(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Spent_Title"))

            val S11bText = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11bText")
            binding.textBullets.setText(if (!S11bText.isNullOrBlank()) S11bText else Html.fromHtml(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Text")))
        } else {
            binding.btnGoToMyDay.visibility = View.VISIBLE
        }
    }



    /**
     * Like processBackNav, but it only reveals the intro and leaves both toolbars' visibility
     * unchanged.
     */
    fun processHwBackButton(): Boolean {
        if (binding.viewIntroRoot.visibility != View.VISIBLE) {
            val transition = Slide(Gravity.LEFT)
            TransitionManager.beginDelayedTransition(binding.viewMyDayFragmentRoot, transition)

            binding.viewIntroRoot.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * The slide transition is begun on the root before the visibility changes so that they
     * animate.
     */
    private fun closeIntroductionSheet() {
        val transition = Slide(Gravity.LEFT)
        TransitionManager.beginDelayedTransition(binding.viewMyDayFragmentRoot, transition)

        binding.viewIntroRoot.visibility = View.INVISIBLE

        binding.toolbarIntro.visibility = View.INVISIBLE
        binding.toolbar.visibility = View.VISIBLE
    }

    private fun openIntroductionSheet() {
        val transition = Slide(Gravity.LEFT)
        TransitionManager.beginDelayedTransition(binding.viewMyDayFragmentRoot, transition)

        binding.viewIntroRoot.visibility = View.VISIBLE

        binding.toolbarIntro.visibility = View.VISIBLE
        binding.toolbar.visibility = View.INVISIBLE
    }

    /**
     * Taps on booked days are ignored, so only free days can be selected.
     */
    private fun onMyDayClick(period:MyDayPeriod, day: MyDay) {
        if (!day.booked) {
            selectDayFromCalendar(day)
        }
    }

    /**
     * day.day is treated as epoch milliseconds and shown as the day number followed by the full
     * month name.
     */
    private fun selectDayFromCalendar(day: MyDay) {
        scratchpad.day = day

        binding.textSelectedDay.text = Date(day.day).toFormattedString("dd. MMMM")
        binding.selectedDayLedRoot.visibility = View.VISIBLE
        binding.btnBookDay.isEnabled = true
    }

    /**
     * Does nothing without a selected day. The button is disabled while the request runs so it
     * cannot be sent twice; only the failure path enables it again, so after a success it stays
     * disabled until another day is selected.
     */
    private fun bookDay() {
        scratchpad.day?.let {
            binding.btnBookDay.isEnabled = false

            showProgressDialog()

            val pmrId = scratchpad.currentMyDayPeriod.pmrId ?: ""
            CSAnalytics.logEvent(CSOfferClippedEvent(pmrId, DateTimeConverter.toHeimdalApiShortDate(Date(it.day)), scratchpad.currentMyDayPeriod.eventId))

            // Any throwable from the block, including one from AccountManager.book, is passed to
            // onBookingExceptionAsync; justBooked is set before the call and cleared there on
            // failure.
            doAsync(::onBookingExceptionAsync) {
                scratchpad.justBooked = true

                AccountManager.book(it)

                GlobalScope.launch(SGUI) {
                    hideProgressDialog()
                    displayDay()
                }
            }
        }
    }

    /**
     * Runs on the background thread, so all view work and the flag reset are posted to SGUI.
     */
    private fun onBookingExceptionAsync(err: Throwable) {
        GlobalScope.launch(SGUI) {
            hideProgressDialog()
            scratchpad.justBooked = false
            binding.btnBookDay.isEnabled = true
            showError(err)
        }
    }

    /**
     * Navigates only when hosted by MainActivity; otherwise the tap does nothing.
     */
    private fun onShowOfferTerms() {
        activity?.run {
            if (this is MainActivity)
                navigate(NavigationRoot.MyDay, MyDayTermsFragment())
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * With 3 months, position 0 disables left and enables right, and position 2 enables left and
     * disables right; monthCount > 0 keeps right disabled for a period without months.
     */
    override fun onPageSelected(position: Int) {
        val monthCount = scratchpad.currentMyDayPeriod.months().size
        binding.btnScrollLeft.isEnabled = position > 0
        binding.btnScrollRight.isEnabled = monthCount > 0 && position < monthCount - 1
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
