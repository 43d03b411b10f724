/*
 * Shows the pending state of a day screen: a background image, toolbar title, heading, HTML
 * message, background colour and a calendar. Both configure and displayDay branch on the
 * presenter's current period: a nonzero pk uses that period's own metadata content, and a pk of 0L
 * falls back to content loaded from GeneralContentContainer. configure runs on each view creation
 * to set the image and the scroll buttons. displayDay runs on every resume, so texts, colour and
 * calendar are refreshed each time the fragment returns.
 */
package dk.telvetro.clubsalling.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentMydayPendingBinding
import dk.telvetro.clubsalling.ext.beginOfMonth
import dk.telvetro.clubsalling.ext.endOfMonth

import java.util.Date

import logic.ScratchpadPresenterView

import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPendingFragment :
    BaseFragment<FragmentMydayPendingBinding>(FragmentMydayPendingBinding::inflate),
    ScratchpadPresenterView {

    /**
     * Filled through the binder's bind before onViewCreated reads it; reading this lateinit field
     * before binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
    }

    override fun onResume() {
        super.onResume()
        displayDay()
    }

    private fun configure(){
        val currentMyDayPeriod = scratchpad.currentMyDayPeriod
        if (currentMyDayPeriod.pk != 0L) {
            val mydayImage = currentMyDayPeriod.metadataInfo.imageContent.images["backgroundImage"]
            // With no "backgroundImage" entry nothing is loaded and the image view keeps its
            // current content.
            if (mydayImage != null) {
                mydayImage.loadAs(Imager.myDayBackground, binding.imageBg)
            }
        } else {
            GeneralContentContainer.load().content.myday.imageContent.load("MyDay_Main_None_Background",Imager.myDayBackground, binding.imageBg)
        }

        // The scroll buttons only move the calendar's visible range; the period passed to
        // setPeriod is left as it was.
        binding.btnScrollLeft.onClick {
            binding.viewCalendar.scrollLeft()
        }

        binding.btnScrollRight.onClick {
            binding.viewCalendar.scrollRight()
        }
    }

    private fun displayDay() {
        val currentMyDayPeriod = scratchpad.currentMyDayPeriod
        if (currentMyDayPeriod.pk != 0L) {
            binding.toolbar.setTitle(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Title"))
            binding.textPendingDayTitle.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S16_Pending_CalendarTitle")
            // Html.fromHtml turns markup in the content string into styled text for the message
            // view.
            binding.textPendingDayMessage.text = Html.fromHtml(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S16_Pending_CalendarText"))

            // Color.parseColor throws on a missing or malformed colour string; catching it leaves
            // the old background while the texts above stay set.
            try { binding.viewMyDayPendingFragmentRoot.setBackgroundColor(Color.parseColor(scratchpad.currentMyDayPeriod.metadataInfo.metaContent.s18BgColor)) }
            catch (err: Throwable) { err.printStackTrace() }

            binding.viewCalendar.setPeriod(currentMyDayPeriod)

       } else {
            val gContent = GeneralContentContainer.load()
            binding.toolbar.setTitle(gContent.content.myday.textContent.getContentString("MyDay_Main_None_Title"))
            binding.textPendingDayTitle.text = gContent.content.myday.textContent.getContentString("MyDay_Main_None_Subtitle")
            binding.textPendingDayMessage.text = Html.fromHtml(gContent.content.myday.textContent.getContentString("MyDay_Main_None_Text"))

            try {  binding.viewMyDayPendingFragmentRoot.setBackgroundColor(Color.parseColor(scratchpad.currentMyDayPeriod.metadataInfo.metaContent.s18BgColor)) }
            catch (err: Throwable) { err.printStackTrace() }

            // Without an active period the calendar shows the current month
            val periodForcalendar = currentMyDayPeriod
            // Date.time gives epoch milliseconds, so start and end span the month containing the
            // current moment.
            periodForcalendar.start = Date().beginOfMonth().time
            periodForcalendar.end = Date().endOfMonth().time
            // periodForcalendar is the same object as currentMyDayPeriod, so that object's start
            // and end now hold these month bounds.
            binding.viewCalendar.setPeriod(periodForcalendar)
        }
    }
}
