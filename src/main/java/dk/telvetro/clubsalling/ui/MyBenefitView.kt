/*
 * Shows one club benefit as a card: either a locked promo card when the benefit has a blank id, or
 * a full card with header or logo, terms link, activation buttons, status badge, curtain and
 * countdown. setBenefit stores the period, the benefit and a consumed flag, then calls render,
 * which rebuilds every visibility and text from that stored state. The click handlers set up at
 * inflation read the same stored benefit and period when tapped and pass them to the public
 * callback properties. The host assigns those callbacks and calls setBenefit again after state
 * changes, using updateOnly to skip reloading the logo and background images.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.databinding.ComponentBenefitPageViewBinding
import dk.telvetro.clubsalling.ext.formatAsCountdown
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ext.underline
import dk.telvetro.clubsalling.util.SallingClock

import java.util.Date

/**
 * The JvmOverloads constructor gives the framework's View constructors, so the view can be built
 * from code or inflated from XML.
 */
class MyBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The benefit, period and consumed flag are set only by setBenefit and read by render and the
     * click handlers; both are null until the first setBenefit call.
     */
    private var benefit: HeimdalBenefit? = null
    private var period: HeimdalBenefitPeriod? = null
    /**
     * True when the caller marks the benefit consumed, or forced true by setBenefit when the
     * period has no benefits left.
     */
    private var consumed = false

    /**
     * Receives the tapped benefit and a store id: null from the plain activate button, or one of
     * the HeimdalBenefit store ids from the two store buttons.
     */
    var onCosumeBenefitClickListener: (HeimdalBenefit, String?) -> Unit = { _, _ -> }
    var onDeactivateBemefitClickListener: (HeimdalBenefit) -> Unit = { _, -> }
    var onShowBenefitTerms: (HeimdalBenefit) -> Unit = {}
    var onShowPeriodTerms: (HeimdalBenefitPeriod) -> Unit = {}

    /**
     * The layout is inflated and attached to this FrameLayout. Each handler reads benefit or
     * period when tapped, so taps before setBenefit do nothing and taps after a new setBenefit
     * report the newest benefit.
     */
    private val binding = ComponentBenefitPageViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
        btnActivate.setOnClickListener {
            benefit?.let { onCosumeBenefitClickListener(it, null) }
        }
        btnDeactivate.setOnClickListener {
            benefit?.let { onDeactivateBemefitClickListener(it) }
        }
        btnActivateAalborg.setOnClickListener {
            benefit?.let { onCosumeBenefitClickListener(it, HeimdalBenefit.STORE_ID_Aalborg) }
        }
        btnActivateAarhus.setOnClickListener {
            benefit?.let { onCosumeBenefitClickListener(it, HeimdalBenefit.STORE_ID_Aarhus) }
        }
        S21BenefitLink.setOnClickListener {
            benefit?.let {
                onShowBenefitTerms(it)
            }
        }
        btnReadMore.setOnClickListener {
            period?.let {
                onShowPeriodTerms(it)
            }
        }
        // Underlined once at inflation, because render never sets this button's text.
        btnReadMore.underline()
    }

    /**
     * Pass updateOnly = true for state-only refreshes, such as a countdown or activation change,
     * so the logo and background images already in place are not loaded again.
     */
    fun setBenefit(period: HeimdalBenefitPeriod, benefit: HeimdalBenefit, consumed: Boolean, updateOnly: Boolean = false) {
        this.benefit = benefit
        this.period = period

        this.consumed = consumed
        // A period with no benefits left makes the card render as consumed. For example, consumed
        // = false with availableBenefitsCount = 0 becomes true, while a count of 2 keeps it false.
        if (!consumed && period.availableBenefitsCount == 0) {
            this.consumed = true
        }
        render(updateOnly = updateOnly)
    }

    /**
     * Does nothing while benefit is null. Each branch first hides the overlays and buttons before
     * showing what applies, so a reused view keeps no state from an earlier benefit.
     */
    private fun render(updateOnly: Boolean) {
        benefit?.let {
            // A blank id selects the locked card, whose text comes from the period rather than
            // from the benefit.
            if (it.id.isBlank()) {
                //if offer doesn't have ID, render this as a locked offer
                with(binding) {
                    promoCurtain.visibility = View.VISIBLE
                    countdownRoot.visibility = View.GONE
                    viewBadge.visibility = View.GONE
                    viewCurtain.visibility = View.GONE
                    textCountdown.visibility = View.GONE
                    countdownRoot.visibility = View.GONE
                    viewActivateBtnsRoot.visibility = View.GONE
                    btnDeactivate.visibility = View.GONE
                    // With no period, the locked card keeps whatever texts and background it
                    // already showed.
                    period?.let { period ->
                        if (period.benefits.isEmpty()) {
                            // A period without benefits takes its texts from the shared general
                            // content instead of the period, and clears the body text.
                            val container = GeneralContentContainer.load()
                            S20Title.text = container.content.benefits.textContent.getContentString("Benefits_Main_None_Subtitle")
                            S20HasBenefitsLeftSubtitle.text = container.content.benefits.textContent.getContentString("Benefits_Main_None_Text")
                            S20Text.text = ""
                            S21BenefitLink.text = container.content.benefits.textContent.getContentString("Benefits_Main_None_Link")
                            S21BenefitLink.visibility = View.VISIBLE
                        } else {
                            S20HasBenefitsLeftSubtitle.text = period.textContent.getContentString("S20_HasBenefitsLeftSubtitle", period.availableBenefitsCount)
                            S20Text.text = period.textContent.getContentString("S20_Text")
                            // The title is formatted with the period's start date rendered as a
                            // full month name.
                            S20Title.text = period.textContent.getContentString("S20_Title", period.startDate.toFormattedString("MMMM"))
                            // This later assignment decides the subtitle: a count above zero
                            // formats the number left, for example 3, and zero shows the
                            // out-of-benefits footer text.
                            S20HasBenefitsLeftSubtitle.text = if (period.availableBenefitsCount > 0) {
                                period.textContent.getContentString("S20_HasBenefitsLeftSubtitle", period.availableBenefitsCount)
                            } else {
                                period.textContent.getContentString("S21_OutOfBenefitsFooterText")
                            }
                        }
                        // The locked card loads its background on every render, whatever the value
                        // of updateOnly.
                        period.imageContent.images["backgroundImage"]
                            ?.loadAs(Imager.benefitCard, binding.imagePromoBg)
                    }
                }
            } else {
                with(binding) {
                    promoCurtain.visibility = View.GONE
                    countdownRoot.visibility = View.GONE
                    viewBadge.visibility = View.GONE
                    viewCurtain.visibility = View.GONE
                    textCountdown.visibility = View.GONE
                    countdownRoot.visibility = View.GONE
                    viewActivateBtnsRoot.visibility = View.GONE
                    btnDeactivate.visibility = View.GONE

                    // Text mode shows the S02_Header string and hides the header when that string
                    // is blank. Logo mode shows the logo image instead.
                    if (!it.logoMode()) {
                        S02Header.text = it.textContent.getContentString("S02_Header")
                        S02Header.visibility = if (S02Header.text.isBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        S21Logo.visibility = View.GONE
                    } else {
                        // With updateOnly, the logo already loaded into S21Logo is kept.
                        if (!updateOnly) {
                            it.imageContent.images["logoImage"]?.loadAs(
                                Imager.benefitLogo, binding.S21Logo
                            )
                        }
                        S02Header.visibility = View.GONE
                        S21Logo.visibility = View.VISIBLE
                    }
                    S21BenefitLink.text = it.textContent.getContentString("S302_Link")
                    S21BenefitLink.underline()
                    // The link shows only when its string is non-blank and differs from its own
                    // key. Otherwise INVISIBLE hides it but keeps its space in the layout.
                    S21BenefitLink.visibility = if (it.textContent.getContentString("S302_Link").isNotBlank() && it.textContent.getContentString("S302_Link") != "S302_Link") {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    S21Title.text = it.textContent.getContentString("S21_Subtitle")
                    viewBadge.visibility = View.GONE
                }
                // Loaded once here and used below for the redeemed and sold-out badge texts.
                val container = GeneralContentContainer.load()
                with(binding) {
                    // A reserved or activated benefit offers only the deactivate button. For a
                    // store reservation with a known store name, that button's label includes the
                    // store name.
                    if (it.isReserved || it.activated) {
                        viewActivateBtnsRoot.visibility = View.GONE
                        btnDeactivate.visibility = View.VISIBLE
                        if (it.type == HeimdalBenefit.TYPE_STORE_RESERVATION
                            && !it.reservedStoreName.isNullOrBlank()
                        ) {
                            binding.btnDeactivate.text = App.self.getString(
                                R.string.benefit_activated_with_store_btn, it.reservedStoreName ?: ""
                            )
                        } else {
                            binding.btnDeactivate.text = App.self.getString(
                                R.string.benefit_activated_btn
                            )
                        }
                    } else {
                        viewActivateBtnsRoot.visibility = View.VISIBLE
                        btnDeactivate.visibility = View.GONE
                        // STANDARD and RESERVATION look the same: one activate button labelled
                        // from S302_ButtonText. STORE_RESERVATION shows the two store buttons
                        // instead, each enabled only if that store has availability.
                        if (it.type == HeimdalBenefit.TYPE_STANDARD) {
                            binding.btnActivateAalborg.visibility = View.GONE
                            binding.btnActivateAarhus.visibility = View.GONE
                            viewStoresBtnsSeparator.visibility = View.GONE
                            binding.btnActivate.visibility = View.VISIBLE
                            binding.btnActivate.text = it.textContent.getContentString("S302_ButtonText")
                        } else if (it.type == HeimdalBenefit.TYPE_RESERVATION) {
                            binding.btnActivateAalborg.visibility = View.GONE
                            binding.btnActivateAarhus.visibility = View.GONE
                            viewStoresBtnsSeparator.visibility = View.GONE

                            binding.btnActivate.visibility = View.VISIBLE
                            binding.btnActivate.text = it.textContent.getContentString("S302_ButtonText")
                        } else if (it.type == HeimdalBenefit.TYPE_STORE_RESERVATION) {
                            binding.btnActivateAalborg.visibility = View.VISIBLE
                            binding.btnActivateAarhus.visibility = View.VISIBLE
                            viewStoresBtnsSeparator.visibility = View.VISIBLE

                            binding.btnActivate.visibility = View.GONE
                            binding.btnActivateAalborg.isEnabled = it.isAvailableAalborg
                            binding.btnActivateAarhus.isEnabled = it.isAvailableAarhus
                        }
                    }
                }
                // A null expiration falls back to the current time, which does not count as a
                // future expiry in the countdown check below.
                val expirationTime = (it.reservationExpirationTime ?: Date()).time
                // The card stays active-looking if any of these holds: the benefit is reserved or
                // activated, the period has benefits being consumed, benefits are left, or the
                // benefit exceeds its maximum redemption. A null period counts as zero left.
                if (it.isReserved || it.activated || period?.hasCurrentlyBeingConsumedBenefits() == true || (period?.availableBenefitsCount ?: 0) > 0 || it.offerExceedingMaxRedemption) {
                    // Redeemed: the badge shows only if the period records this benefit id as
                    // redeemed. Only a consumed card gets the curtain and loses its buttons.
                    if (it.isRedeemed) {
                        binding.viewBadge.primaryText = container.content.benefits.textContent.getContentString("Benefits_RedeemedText")
                        binding.viewBadge.visibility = if (period != null && period!!.isBenefitRedeemed(benefit!!.id)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        binding.viewCurtain.visibility = if (consumed) View.VISIBLE else View.GONE
                        binding.promoCurtain.visibility = View.GONE
                        binding.countdownRoot.visibility = View.GONE
                        if (consumed) {
                            binding.viewActivateBtnsRoot.visibility = View.GONE
                            binding.btnDeactivate.visibility = View.GONE
                        }
                    } else if (it.isSoldOut) {
                        binding.viewBadge.primaryText = container.content.benefits.textContent.getContentString("Benefits_SoldoutText")
                        binding.viewBadge.visibility = View.VISIBLE
                        binding.viewCurtain.visibility = View.VISIBLE
                        binding.promoCurtain.visibility = View.GONE
                        binding.countdownRoot.visibility = View.GONE
                        binding.viewActivateBtnsRoot.visibility = View.GONE
                        binding.btnDeactivate.visibility = View.GONE
                    } else if (it.activated && expirationTime > 0 && expirationTime > SallingClock.now().time) {
                        binding.viewBadge.visibility = View.GONE
                        binding.viewCurtain.visibility = View.GONE
                        binding.promoCurtain.visibility = View.GONE
                        binding.textCountdownHeader.text = it.textContent.getContentString("S304_Timer_header")
                        binding.textCountdown.visibility = View.VISIBLE
                        binding.countdownRoot.visibility = View.VISIBLE
                        binding.viewActivateBtnsRoot.visibility = View.VISIBLE
                        binding.btnDeactivate.visibility = View.VISIBLE
                        binding.btnActivate.visibility = View.GONE
                        binding.btnActivateAalborg.visibility = View.GONE
                        binding.btnActivateAarhus.visibility = View.GONE
                        binding.textCountdown.text = Date(expirationTime).formatAsCountdown()
                    }
                } else {
                    // When nothing is left to use, the countdown area is reused as a footer: its
                    // header holds the out-of-benefits text and the timer text is hidden.
                    binding.textCountdownHeader.text = period?.textContent?.getContentString("S21_OutOfBenefitsFooterText") ?: ""
                    binding.viewBadge.primaryText = container.content.benefits.textContent.getContentString("Benefits_RedeemedText")
                    // As in the redeemed case, the badge appears only if the period records this
                    // benefit id as redeemed.
                    binding.viewBadge.visibility = if (period != null && period!!.isBenefitRedeemed(benefit!!.id)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.viewCurtain.visibility = View.VISIBLE
                    binding.promoCurtain.visibility = View.GONE
                    binding.textCountdown.visibility = View.GONE
                    binding.countdownRoot.visibility = View.VISIBLE
                    binding.viewActivateBtnsRoot.visibility = View.GONE
                    binding.btnDeactivate.visibility = View.GONE
                }
                // The background is loaded only on full renders, so updateOnly refreshes leave the
                // current image untouched.
                if (!updateOnly)
                    it.imageContent.images["backgroundImage"]?.loadAs(Imager.benefitCard, binding.imageBenefitBg)
            }
        }
    }

}
