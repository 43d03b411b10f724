/*
 * Shows one MyDayPeriod as a small card with a background image, title, status badge and a button.
 * setPeriod stores the period and redraws the card straight away. render first sets default texts
 * and then picks one state in a fixed order: a booking in progress now, a spent period, a future
 * booking, or an expired period. Taps on the card or on its button both pass the stored period to
 * onInfoCardClick.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.databinding.ViewListitemMydayperiodMinicardBinding
import dk.telvetro.clubsalling.ext.toFormattedString
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Date

class MyDayPeriodMiniView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setPeriod is called, so any tap before then does nothing.
     */
    var mydayPeriod: MyDayPeriod? = null

    /**
     * Starts as a no-op, so taps have no effect until a caller assigns a handler.
     */
    var onInfoCardClick: (MyDayPeriod) -> Unit = {}
    private val binding: ViewListitemMydayperiodMinicardBinding

    init {
        binding = ViewListitemMydayperiodMinicardBinding.inflate(LayoutInflater.from(context), this, true)
        // The button and the whole card (next line) use the same handler. Each reads mydayPeriod
        // at tap time, so a tap reports the most recently set period.
        binding.btnShowMoreInfo.onClick { mydayPeriod?.let { onInfoCardClick.invoke(it) } }
        onClick { mydayPeriod?.let { onInfoCardClick.invoke(it) } }
    }

    /**
     * Use this instead of assigning mydayPeriod directly, because only this method redraws the
     * card.
     */
    fun setPeriod(period: MyDayPeriod) {
        this.mydayPeriod = period
        render()
    }

    private fun render() {
        mydayPeriod?.let { myDayPeriod ->
            try {
                // The image is loaded only when the map has a "backgroundImage" entry. Otherwise
                // the image left from an earlier period stays in place.
                myDayPeriod.metadataInfo.imageContent.images["backgroundImage"]?.let { image ->
                    image.loadAs(Imager.myDayBackground, binding.imageCardBg)
                }
                // These title and button texts are defaults. Each branch below may replace them.
                binding.textTitle.text = myDayPeriod.metadataInfo.textContent.getContentString("S02_Active_Title")
                binding.btnShowMoreInfo.text = myDayPeriod.metadataInfo.textContent.getContentString("S02_Active_Button")
                // INVISIBLE hides the badge but keeps its space in the layout, unlike the GONE
                // used further down.
                binding.textBadge.visibility = View.INVISIBLE
                val container = GeneralContentContainer.load()

                val booked = myDayPeriod.findCurrentBooking()

                // The branch order sets priority: a booking in progress wins over a spent period,
                // and a spent period wins over a future booking.
                if (booked != null && booked.isCurrentlyInProgress) {
                    binding.textBadge.visibility = View.VISIBLE
                    binding.textBadge.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_TodayLabel").toUpperCase())
                    binding.textTitle.text = myDayPeriod.metadataInfo.textContent.getContentString("S11_Spent_Title")
                    binding.btnShowMoreInfo.text =
                            myDayPeriod.metadataInfo.textContent.getContentString("S02_Active_Button")

                } else if (myDayPeriod.isSpent()) {
                    binding.textTitle.text = myDayPeriod.metadataInfo.textContent.getContentString("S02_Active_Title")
                    binding.textBadge.visibility = View.VISIBLE
                    binding.textBadge.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_SpentLabel").toUpperCase())
                    binding.btnShowMoreInfo.text = myDayPeriod.metadataInfo.textContent.getContentString("S02_Spent_Button")
                } else if (booked != null) {
                    binding.textBadge.visibility = View.VISIBLE
                    binding.textBadge.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_BookedLabel").toUpperCase())
                    binding.textTitle.text =
                            "${AppSettings.userName}\n${Date(booked.day).toFormattedString("dd. MMMM")}"
                    binding.btnShowMoreInfo.text = myDayPeriod.metadataInfo.textContent.getContentString("S02_Booked_Button")
                } else {
                    // With no booking, the badge is hidden unless the period counts as expired
                    // below.
                    binding.textBadge.visibility = View.GONE
                    // A period counts as expired only when it has at least one day and none can be
                    // booked. An empty period keeps the default title and button.
                    if (!myDayPeriod.hasBookableDays() && myDayPeriod.myDays.size > 0) {
                        // Status 1 keeps the expired badge hidden
                        binding.textBadge.visibility =
                                if (myDayPeriod.status == 1)
                                    View.INVISIBLE
                                else
                                    View.VISIBLE

                        binding.textBadge.setPrimaryText(container.content.myday.textContent.getContentString("MyDay_ExpiredLabel").toUpperCase())
                        binding.textTitle.text = container.content.myday.textContent.getContentString("MyDay_ExpiredLabel")

                        binding.btnShowMoreInfo.text = myDayPeriod.metadataInfo.textContent.getContentString("S02_Spent_Button")
                    }
                }
            } catch (t: Throwable) {
                // Any error in render is logged and swallowed, including one from
                // GeneralContentContainer.load. The views keep whatever was set before the
                // failure.
                Log.e("MyDayPeriodMiniView", "Failed to render period card", t)
            }
        }
    }
}
