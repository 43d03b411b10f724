/*
 * Shows one benefit card, or an info card when the benefit id is blank, and picks its images,
 * texts, badge and curtain from the benefit and its period. setBenefit stores the data and draws,
 * and the view draws again each time it is attached to a window. While the period has a benefit
 * currently being consumed, each draw queues message 1 on the Handler to redraw one second later,
 * and detaching drops that message. Clicks go to onInfoCardClick for an info card and to
 * onBenefitClick otherwise.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.databinding.ViewListitemBenefitMinicardBinding
import dk.telvetro.clubsalling.ext.formatAsCountdown
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Date
import java.util.Locale

/*
This custom view displays one member benefit to the user.
 */
class MyBenefitMiniView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Handler.Callback {

	/**
	 * Handler built with this view as its callback on the creating thread's looper; message code 1
	 * always means "redraw".
	 */
	private val loop: Handler = Handler(this)
	private val binding = ViewListitemBenefitMinicardBinding.inflate(LayoutInflater.from(context), this, true)

	private var benefit: HeimdalBenefit? = null
	private var period: HeimdalBenefitPeriod? = null
	private var consumed = false

	var onBenefitClick: (HeimdalBenefit) -> Unit = {}
	var onInfoCardClick: () -> Unit = {}

	fun setBenefit(period: HeimdalBenefitPeriod, benefit: HeimdalBenefit, consumed: Boolean) {
		this.benefit = benefit
		this.period = period
		this.consumed = consumed

		// For example, a period with availableBenefitsCount 0 forces consumed to true even when
		// the caller passed false.
		if (!this.consumed && period.availableBenefitsCount == 0) {
			// if we have no available benefits left in this period then ignore any force state from outside
			this.consumed = true
		}
		render()
	}

	init {
		// A null benefit or a blank id counts as the info card, matching the blank-id branch in
		// render.
		onClick {
			if (this@MyBenefitMiniView.benefit == null || this@MyBenefitMiniView.benefit?.id.isNullOrBlank()) {
				onInfoCardClick()
			}
			else {
				onBenefitClick(this@MyBenefitMiniView.benefit!!)
			}
		}
	}

	private fun render() {
		// Drops any queued redraw first, so calls from setBenefit, attach and the tick never stack
		// up more than one pending redraw.
		this.loop.removeMessages(1)

		// With no benefit set, nothing is drawn and no redraw is queued.
		val benefit = benefit ?: return

		try {
			if (benefit.id.isBlank()) {
				// Blank id: the card shows the period's own background and title, with badge, logo
				// and curtain hidden.
				val imgBg = this.period!!.imageContent.images["backgroundImage"]
				imgBg?.loadAs(Imager.benefitCard, binding.imageCardBg)

				binding.textTitle.text = this.period!!.textContent.getContentString("S02_Title1")

				binding.viewCurtain.visibility = View.GONE
				binding.textBadge.visibility = View.GONE
				binding.imageLogo.visibility = View.GONE
				binding.textTitle.visibility = View.VISIBLE
				binding.textSubtitle.visibility = View.VISIBLE
				binding.benefitCardRootMini.setOnClickListener {
					this.onInfoCardClick()
				}
			}
			else {
				val content = GeneralContentContainer.load()

				// Time of this device's last local consumption of the benefit in this period, used
				// below for the 60-second countdown badge.
				val timestampLastConsumptionMillis = AppSettings.getBenefitLocalConsumptionTimestamp(this.period!!.id, benefit.id)

				// Benefit card background image
				val imgBg = benefit.imageContent.images["backgroundImage"]
				imgBg?.loadAs(Imager.benefitCard, binding.imageCardBg)

				// Benefit title
				binding.textTitle.text = benefit.textContent.getContentString("S02_BenefitCard_Title")

				// Benefit card logo image
				if (!benefit.logoMode()) {
					binding.textSubtitle.text = benefit.textContent.getContentString("S02_Header")
					binding.textSubtitle.visibility = View.VISIBLE
					binding.imageLogo.visibility = View.GONE
				}
				else {
					val imgLogo = benefit.imageContent.images["logoImage"]
					imgLogo?.loadAs(Imager.benefitLogo, binding.imageLogo)
					binding.textSubtitle.visibility = View.GONE
					binding.imageLogo.visibility = View.VISIBLE
				}

				// Benefit card badge
				if (!this.period!!.hasCurrentlyBeingConsumedBenefits() && this.period!!.availableBenefitsCount <= 0) {
					binding.textBadge.setPrimaryText(content.content.benefits.textContent.getContentString("Benefits_RedeemedText"))
					binding.textTitle.visibility = View.VISIBLE
					binding.viewCurtain.visibility = View.VISIBLE
					binding.textBadge.visibility = if (this.period!!.isBenefitRedeemed(benefit.id)) View.VISIBLE else View.GONE
				}
				else if (benefit.isSoldOut) {
					binding.textBadge.setPrimaryText(content.content.benefits.textContent.getContentString("Benefits_SoldoutText"))
					binding.textTitle.visibility = View.VISIBLE
					binding.viewCurtain.visibility = View.VISIBLE
					binding.textBadge.visibility = View.VISIBLE
				}
				else if (this.period!!.isBenefitRedeemed(benefit.id) &&
						timestampLastConsumptionMillis > 0L &&
						System.currentTimeMillis() - timestampLastConsumptionMillis < 60 * 1000L)
				{
					// Is there a current benefit consumption within last 60sec?
					binding.textBadge.setPrimaryText(Date(timestampLastConsumptionMillis + 60 * 1000).formatAsCountdown().uppercase(Locale.getDefault()))
					binding.textTitle.visibility = View.VISIBLE
					binding.viewCurtain.visibility = View.GONE
					binding.textBadge.visibility = View.VISIBLE
				}
				else {
					binding.textBadge.setPrimaryText(content.content.benefits.textContent.getContentString("Benefits_RedeemedText"))
					binding.textBadge.visibility = if (this.period!!.isBenefitRedeemed(benefit.id)) View.VISIBLE else View.GONE
					binding.viewCurtain.visibility = if (this.period!!.isBenefitRedeemed(benefit.id)) View.VISIBLE else View.GONE
				}

				binding.benefitCardRootMini.setOnClickListener {
					this.onBenefitClick(benefit)
				}

				// - (force redraw while a benefit is currently being redeemed)
				if (this.period!!.hasCurrentlyBeingConsumedBenefits()) {
					// Each draw queues the next one a second later, so the countdown keeps
					// updating until no benefit is being consumed.
					this.loop.sendEmptyMessageDelayed(1, 1000L)
				}
			}
		}
		catch (ignored: Throwable) {
		}
	}


	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Redrawing on attach also restarts the one-second tick that detaching cancelled.
		this.render()
	}

	override fun onDetachedFromWindow() {
		// Removing the tick before detaching stops redraws while the view is off screen.
		this.loop.removeMessages(1)
		super.onDetachedFromWindow()
	}

	override fun handleMessage(msg: Message): Boolean {
		if (msg.what == 1) {
			this.render()
			return true
		}
		// Any other message code is left unhandled.
		return false
	}

}
