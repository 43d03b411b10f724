/*
 * A card view that takes one brand gift through redemption: it shows the user's points against the
 * brand's threshold, asks them to agree and then confirm, and then calls the backend to redeem the
 * gift. Setting `brand` picks the starting state. Button clicks move between RedeemViewState
 * values through setState, and each change re-renders the texts, the button visibility and the
 * points donut in onStateChanged. The view is its own Handler.Callback and animates the donut by
 * posting delayed message 1 until the drawn value reaches the collected points. The redeem call
 * runs on SGIO and returns to SGUI to show either success or the confirmation step again.
 * showAsDialog wraps the view in a MaterialDialog whose callbacks dismiss it.
 */
package dk.telvetro.clubsalling.ui

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSMyGiftRedeemedEvent
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.databinding.ViewActivebrandRedemptionCardBinding
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

class BrandRedemptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), Handler.Callback {

    /**
     * This is the state before any brand is set, and onStateChanged returns early while brand is
     * null.
     */
    private var state: RedeemViewState = RedeemViewState.NotQualifyingBrand

    /**
     * Inflating with attachToRoot true makes the card layout a child of this FrameLayout, so the
     * view needs no addView call.
     */
    private val binding = ViewActivebrandRedemptionCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both callbacks start as no-ops. The single cancel button calls onConfirmRedeem in the
     * Redeemed state and onCancel in every other state.
     */
    var onCancel: (HeimdalBrandInfo) -> Unit = {}
    var onConfirmRedeem: (HeimdalBrandInfo) -> Unit = {}

    /**
     * Assigning a brand, even the same one again, recomputes the starting state and redraws.
     * Assigning null stores it and leaves the current views as they are.
     */
    var brand: HeimdalBrandInfo? = null
        set(value) {
            field = value
            setInitialStateForBrand(value)
        }

    /**
     * Every state change goes through here, so the views and gauge are redrawn on each transition,
     * including a transition to the same state.
     */
    internal fun setState(value: RedeemViewState) {
        state = value
        onStateChanged()
    }

    /**
     * The binding property is declared above this block, so it is already initialized when the
     * click listeners are attached.
     */
    init {
        wireEvents()
    }

    private fun wireEvents() {
        binding.btnCancel.onClick { onCancelBtnClick() }
        binding.btnAgreeRedeem.onClick { onAgreeToRedeemBtnClick() }
        binding.btnConfirmRedeem.onClick { onConfirmRedeemBtnClick() }
    }

    /**
     * Reaching the threshold exactly counts as qualifying. For example, points 10000 and threshold
     * 10000 give QualifyingBrandIntro, while 9999 gives NotQualifyingBrand.
     */
    private fun setInitialStateForBrand(value: HeimdalBrandInfo?) {
        value ?: return

        val state = if (value.points >= value.threshold) {
            RedeemViewState.QualifyingBrandIntro
        } else {
            RedeemViewState.NotQualifyingBrand
        }

        setState(state)
    }

    /**
     * The state check makes a stale click from an earlier layout do nothing.
     */
    private fun onAgreeToRedeemBtnClick() {
        val state = this.state
        brand ?: return
        if (state != RedeemViewState.QualifyingBrandIntro) return
        setState(RedeemViewState.QualifyingBrandIntroConfirmation)
    }

    /**
     * consumeBrandGift switches to Redeeming before its request starts, so a second tap fails this
     * check and cannot send a second request.
     */
    private fun onConfirmRedeemBtnClick() {
        val state = this.state
        val brand = this.brand ?: return
        if (state != RedeemViewState.QualifyingBrandIntroConfirmation) return
        consumeBrandGift(brand)
    }

    /**
     * After a successful redemption the same button closes the card, and it reports the outcome
     * through onConfirmRedeem instead of onCancel.
     */
    private fun onCancelBtnClick() {
        brand?.let { if (state == RedeemViewState.Redeemed) onConfirmRedeem(it) else onCancel(it) }
    }

    private fun onStateChanged() {
        val brand = this.brand ?: return

        // Integer division turns raw points into displayed units. For example, points 12345 and
        // threshold 20000 show 123 of 200.
        val currentPointsValue = brand.points / 100
        val pointsGoalValue = brand.threshold / 100

        brand.imageContent.load("brandLogoImage",
                Imager.brandLogoImage,
                binding.imageBrandLogo)
        brand.imageContent.load("backgroundImage",
                Imager.genericBrandMainScreenCardBg,
                binding.imageBrandBackground)

        binding.textPointsGoalValue.text =
            App.self.getString(R.string.BrandGiftGauge_Af, pointsGoalValue.toString())

        // Every state change redraws the gauge with animation, so each step of the flow replays
        // the fill.
        // Below the threshold the gauge goal is kept above the collected value, so truncation
        // cannot draw the gauge as done.
        val gaugeGoalValue = if (brand.points < brand.threshold) maxOf(pointsGoalValue, currentPointsValue + 1) else pointsGoalValue
        // Worked example for the gauge goal: points 1040 and threshold 1050 both truncate to 10,
        // so the goal is raised to 11 and the gauge stays unfinished. Points 1100 and threshold
        // 1050 keep goal 10, so the gauge draws as done.
        drawChart(currentPointsValue, gaugeGoalValue, true)

        when (state) {
            RedeemViewState.NotQualifyingBrand -> {
                binding.textPopupTitle.text = brand.textContent.getContentString("S402a_Title")
                binding.textPopupInfo.text = brand.textContent.getContentString("S402a_Text")

                binding.btnCancel.text = brand.textContent.getContentString("S402a_Button")
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnAgreeRedeem.visibility = View.GONE
                binding.btnConfirmRedeem.visibility = View.GONE

                binding.viewRedeemProgress.visibility = View.GONE

                binding.textPopupTitle.visibility = View.VISIBLE
                binding.textPopupInfo.visibility = View.VISIBLE
            }

            RedeemViewState.QualifyingBrandIntro -> {
                binding.textPopupTitle.text = brand.textContent.getContentString("S402b_Title")
                binding.textPopupInfo.text = brand.textContent.getContentString("S402b_Text")

                binding.btnAgreeRedeem.text = brand.textContent.getContentString("S402b_Button1")
                binding.btnCancel.text = brand.textContent.getContentString("S402b_Button2")

                binding.btnCancel.visibility = View.VISIBLE
                binding.btnAgreeRedeem.visibility = View.VISIBLE
                binding.btnConfirmRedeem.visibility = View.GONE

                binding.viewRedeemProgress.visibility = View.GONE

                binding.textPopupTitle.visibility = View.VISIBLE
                binding.textPopupInfo.visibility = View.VISIBLE
            }

            RedeemViewState.QualifyingBrandIntroConfirmation -> {
                binding.textPopupTitle.text = brand.textContent.getContentString("S405_Title")
                binding.textPopupInfo.text = brand.textContent.getContentString("S405_Text")

                binding.btnConfirmRedeem.text = brand.textContent.getContentString("S405_Button1")
                binding.btnCancel.text = brand.textContent.getContentString("S405_Button2")

                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirmRedeem.visibility = View.VISIBLE
                binding.btnAgreeRedeem.visibility = View.GONE

                binding.viewRedeemProgress.visibility = View.GONE

                binding.textPopupTitle.visibility = View.VISIBLE
                binding.textPopupInfo.visibility = View.VISIBLE
            }

            RedeemViewState.Redeemed -> {
                binding.textPopupTitle.text = brand.textContent.getContentString("S406_Title")
                // The info text is cleared but stays VISIBLE, so only the title and the close
                // button show.
                binding.textPopupInfo.text = ""

                binding.btnCancel.text = App.self.getString(R.string.Brands_RedeemedSuccessfullyPopupCloseBtn)
                binding.btnCancel.visibility = View.VISIBLE

                binding.btnConfirmRedeem.visibility = View.GONE
                binding.btnAgreeRedeem.visibility = View.GONE

                binding.viewRedeemProgress.visibility = View.GONE

                binding.textPopupTitle.visibility = View.VISIBLE
                binding.textPopupInfo.visibility = View.VISIBLE
            }

            // All buttons are hidden while the request runs, so no click handler can fire until
            // the result sets a new state.
            RedeemViewState.Redeeming -> {
                binding.textPopupTitle.visibility = View.GONE
                binding.textPopupInfo.visibility = View.GONE

                binding.btnCancel.visibility = View.GONE
                binding.btnConfirmRedeem.visibility = View.GONE
                binding.btnAgreeRedeem.visibility = View.GONE

                binding.viewRedeemProgress.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Handler(Callback) binds to the looper of the thread that constructs the view, so the
     * animation steps run on that thread. The fields below hold the animation between steps.
     */
    val animHandler: Handler = Handler(this)
    var animCurrentPointsCollected = 0
    var animPointsTotal = 0
    var animStepIncrement = 0
    var animPointsAnimEnd = 0
    var animStemMs = 0L

    /**
     * Each what=1 step adds the increment, clamps to the end value, redraws, and schedules itself
     * again until the end is reached. For example, 45 collected gives an increment of 3, so 15
     * steps 20 ms apart take about 300 ms.
     */
    override fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            1 -> {
                animCurrentPointsCollected += animStepIncrement
                if (animCurrentPointsCollected > animPointsAnimEnd) {
                    animCurrentPointsCollected = animPointsAnimEnd
                }
                drawChartFrame(animCurrentPointsCollected, animPointsTotal)
                if (animCurrentPointsCollected < animPointsAnimEnd) {
                    animHandler.sendEmptyMessageDelayed(1, animStemMs)
                }
                true
            }

            else -> false
        }
    }

    /**
     * The donut animates only when the collected value is strictly between 0 and the goal. Zero, a
     * finished goal or animate=false draw the final frame at once.
     */
    private fun drawChart(pointsCollected: Int, pointsGoal: Int, animate: Boolean) {
        if (animate && pointsCollected > 0 && pointsCollected < pointsGoal) {
            // Dividing by 15 aims for about 15 steps. The minimum of 1 keeps small values such as
            // 7 moving, one point per step.
            animStepIncrement = maxOf(1, pointsCollected / 15)
            animStemMs = 20
            animCurrentPointsCollected = 0
            animPointsTotal = pointsGoal
            animPointsAnimEnd = pointsCollected
            drawChartFrame(0, pointsGoal)
            animHandler.sendEmptyMessageDelayed(1, animStemMs)
        } else {
            drawChartFrame(pointsCollected, pointsGoal)
        }
    }

    /**
     * Only the percentage decides between the finished ring and the segmented ring. The text shows
     * the raw collected value.
     */
    private fun drawChartFrame(pointsCollected: Int, pointsGoal: Int) {
        // "adjusted" in the sense of that 'pointsCollected' can never be more than 100% for coloring purposes.
        val collectedPercentageAdjusted = min(100f,
                pointsCollected.toFloat() * 100.0f / pointsGoal)

        binding.textPointsCollectedValue.text = pointsCollected.toString()

        if (collectedPercentageAdjusted >= 100.0f) {
            // Reached 100%. Gave it.
            binding.viewPointsProgress.max = 100
            binding.viewPointsProgress.setProgress(
                    listOf(100.0f),
                    listOf(ContextCompat.getColor(App.self, R.color.cs_brand_goal_donut_alldone))
            )
            binding.viewIconGift.setImageResource(R.drawable.ic_gift)
            binding.textGave.visibility = View.VISIBLE
            binding.textPointsCollectedValue.visibility = View.INVISIBLE
            binding.textPointsGoalValue.visibility = View.INVISIBLE
        } else {
            // Example: collected 30 with goal 100 gives pending 70 and a white gap of 1, so max is
            // 101. For goals below 67 the gap truncates to 0.
            val pointsPending = pointsGoal - pointsCollected

            // White gap between the collected and pending segments, 1.5% of the goal.
            val whiteSpace = ((pointsCollected + pointsPending) * 0.015f).toInt()

            // Setting max to the sum of the three segments makes them fill the whole ring.
            binding.viewPointsProgress.max = pointsCollected + whiteSpace + pointsPending
            binding.viewPointsProgress.setProgress(
                    listOf(pointsCollected.toFloat(), whiteSpace.toFloat(), pointsPending.toFloat()),
                    listOf(
                            ContextCompat.getColor(App.self, R.color.cs_brand_goal_donut_done),
                            android.graphics.Color.WHITE,
                            ContextCompat.getColor(App.self, R.color.cs_brand_goal_donut_pending)))

            binding.viewIconGift.setImageResource(R.drawable.ic_gift_small)
            binding.textGave.visibility = View.INVISIBLE
            binding.textPointsCollectedValue.visibility = View.VISIBLE
            binding.textPointsGoalValue.visibility = View.VISIBLE
        }
    }

    /**
     * Redeeming is set synchronously, before the coroutine starts, so the confirm guard rejects
     * repeat taps at once.
     */
    private fun consumeBrandGift(brand: HeimdalBrandInfo) {
        setState(RedeemViewState.Redeeming)

        GlobalScope.launch(SGIO) {

            try {
                // execute() is the blocking Retrofit call, and here it runs on the SGIO dispatcher
                // instead of the UI thread.
                val api = HeimdalBackend.clubSallingService
                val call = api.redeemBrandGift(brand.actualId)
                // A refused redemption fails like a lost connection.
                call.execute().let { if (!it.isSuccessful) throw HttpException(it) }
                // The sync runs inside the try, so an exception from it also takes the catch path
                // below.
                AccountManager.sync()

                // State changes touch views, so they switch back to SGUI.
                withContext(SGUI) {
                    setState(RedeemViewState.Redeemed)
                }
            } catch (e: Throwable) {
                // Something went wrong: back to the confirmation, the gift is not redeemed.
                withContext(SGUI) {
                    // Returning to the confirmation state brings back its buttons so the user can
                    // retry. No toast is shown when the context is not a BaseActivity.
                    setState(RedeemViewState.QualifyingBrandIntroConfirmation)
                    (context as? BaseActivity<*>)?.showErrorToast()
                }
            }
        }
    }

    companion object {
        /**
         * Creates, shows and returns a dialog that displays the Brand Redeem View.
         * The provided brand is not altered.
         */
        fun showAsDialog(host: BaseActivity<*>,
                         brand: HeimdalBrandInfo,
                         onCancel: (HeimdalBrandInfo) -> Unit,
                         onConfirmRedeem: (HeimdalBrandInfo) -> Unit)
                : Dialog {
            // The host activity is the context for both the view and the dialog, so the error
            // toast cast inside the view succeeds.
            val myContext = host
            val myView = BrandRedemptionView(myContext)
            // With autoDismiss off and outside taps not cancelling, the dialog closes only through
            // the two callbacks wired below.
            val dialog = MaterialDialog.Builder(myContext)
                    .customView(myView, false)
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .build()

            // The dialog is dismissed before the caller's callback runs.
            myView.onCancel = {
                dialog.dismiss()
                onCancel(it)
            }

            // The gift-redeemed analytics event is logged only on this path, that is, when the
            // card is closed from the Redeemed state.
            myView.onConfirmRedeem = {
                dialog.dismiss()

                CSAnalytics.logEvent(CSMyGiftRedeemedEvent())

                onConfirmRedeem(it)
            }

            // Assigning the brand here renders the starting state before the dialog is shown.
            myView.brand = brand

            dialog.show()
            // The window background is cleared after show(), so only the card's own layout is
            // visible around its edges.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);

            return dialog
        }
    }
}
