/*
 * Displays a brand's logo and a donut chart of points collected toward the brand's threshold, and
 * can count the collected value up from zero. Assigning `brand` calls `renderBrand`, which loads
 * both logos, sets the goal text and calls `drawChart`. `drawChart` either draws the final frame
 * at once or fills the `anim*` fields and starts a `Handler` message loop. `handleMessage` then
 * redraws one step per message until the target is reached. The class-level `animationStarted`
 * flag decides whether assigning an equal brand again redraws the card.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.databinding.ViewActivebrandCardBinding
import dk.telvetro.clubsalling.ext.underline
import org.jetbrains.anko.sdk27.coroutines.onClick
import kotlin.math.min

class ActiveBrandCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Handler.Callback {
    companion object {
        /**
         *  Shared by all cards, so whether the animation has started
         *  is tracked statically at class level
         */
        var animationStarted = false
    }
    private val binding = ViewActivebrandCardBinding.inflate(LayoutInflater.from(context), this, true)

    var brand : HeimdalBrandInfo? = null
        set(value) {
            // An equal non-null brand re-renders only while `animationStarted` is false. Anything
            // else, including the first assignment or null, cancels pending ticks before
            // rendering; with null, `renderBrand` does nothing and the views keep their old
            // content.
            if (field != null && value == field) {
                if (!animationStarted) {
                    field = value
                    renderBrand()
                }
            } else {
                animationStarted = false
                cancelAnimation()
                field = value
                renderBrand()
            }
        }
    var onBrandClicked: (HeimdalBrandInfo) -> Unit = {}
    
    /**
     * Posts the message loop to the looper of the creating thread and delivers its messages to
     * `handleMessage`.
     */
    val animHandler = Handler(this)
    init {
        wireEvents()
        clipChildren = false
        clipToPadding = false
    }

    private fun wireEvents() {
        binding.textPointsReadMore.underline()
        binding.viewBrandCardRoot.onClick {
            brand?.let { onBrandClicked(it) }
        }
    }

    private fun renderBrand() {
        brand?.let { brand ->

            val collected = brand.points / 100
            val goal = brand.threshold / 100

            brand.imageContent.load("brandLogoImage", Imager.brandLogoImage, binding.imageBrandLogo)
            brand.imageContent.load("brandLogoImage", Imager.brandLogoImage, binding.imageBrandSmallLogo)

            binding.textBadge.visibility = View.INVISIBLE
            binding.textPointsGoalValue.text = App.self.getString(R.string.BrandGiftGauge_Af, goal.toString())

            drawChart(collected, goal, true)
            // Setting this makes later assignments of an equal brand skip re-rendering.
            animationStarted = true
        }
    }
    fun cancelAnimation() {
        // The null token removes both the 200 ms kickstart runnable and any queued tick messages.
        animHandler.removeCallbacksAndMessages(null)
    }
    fun startAnimation() {
        brand?.let {
            // Draws the final value directly, because `animated` is false.
            drawChart(it.points / 100, it.threshold / 100,  false)
        }
    }

    /**
     * Animation state, written by `drawChart` before the first tick and read by each
     * `handleMessage` call.
     */
    var animStepIncrement = 0
    var animStemMs = 0L
    var animCurrentPointsCollected = 0
    var animPointsAnimEnd = 0
    var animPointsTotal = 0

    /**
     * Only `what == 1` messages are handled; other messages return false so the `Handler` can
     * process them. For 40 collected points the step is max(1, 40/15) = 2, which gives 20 ticks 20
     * ms apart, clamped so the last frame lands exactly on 40.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            animCurrentPointsCollected += animStepIncrement
            if (animCurrentPointsCollected > animPointsAnimEnd) {
                animCurrentPointsCollected = animPointsAnimEnd
            }
            drawChartFrame(animCurrentPointsCollected, animPointsTotal)

            if (animCurrentPointsCollected < animPointsAnimEnd) {
                animHandler.sendEmptyMessageDelayed(1, animStemMs)
            }
            return true
        }
        return false
    }
    /**
     * Only counts up when 0 < collected < goal; zero or a met goal is drawn in a single frame.
     */
    private fun drawChart(pointsCollected : Int, pointsGoal : Int, animated : Boolean) {
        // Animate up to the collected points if needed
        if (animated && pointsCollected > 0 && pointsCollected < pointsGoal) {
            // reach the desired position in about 15 steps
            animStepIncrement = maxOf(1, pointsCollected / 15)
            animStemMs = 20  // tick every 20 ms
            animCurrentPointsCollected = 0
            animPointsAnimEnd = pointsCollected
            animPointsTotal = pointsGoal

            // Shows an empty chart during the 200 ms delay, so the count-up visibly starts from
            // zero.
            drawChartFrame(0, pointsGoal)
            // Kickstart animation with slight delay
            animHandler.postDelayed({
                animHandler.sendEmptyMessageDelayed(1, animStemMs)
            }, 200)
        } else {
            drawChartFrame(pointsCollected, pointsGoal)
        }
    }

    private fun drawChartFrame(pointsCollected : Int, pointsGoal : Int) {

        // Percentage capped at 100, so 30 of 20 gives 100 and selects the completed state.
        val fraction = min(100f, pointsCollected.toFloat() * 100f /  pointsGoal)
        binding.textPointsCollectedValue.text = pointsCollected.toString()

        if (fraction >= 100f) {
            binding.viewPointsProgress.max = 100
            binding.viewPointsProgress.setProgress(listOf(100f),
                listOf(ContextCompat.getColor(App.self, R.color.cs_brand_goal_donut_alldone)))

            binding.viewFundedGoialRoot.visibility = View.VISIBLE
            binding.textPointsCollectedValue.visibility = View.INVISIBLE
            binding.textPointsGoalValue.visibility = View.INVISIBLE
            binding.viewIconGiftLarge.visibility = View.INVISIBLE
        } else {
            val remaining = pointsGoal - pointsCollected
            // We're imposing a little room for a gap in the donut
            val padding = (0.015f * (pointsCollected + remaining)).toInt()
            binding.viewPointsProgress.max = pointsCollected + padding + remaining
            binding.viewPointsProgress.setProgress(listOf(pointsCollected.toFloat(), padding.toFloat(), remaining.toFloat()),
                listOf(ContextCompat.getColor(App.self, R.color.cs_brand_goal_donut_done), Color.WHITE, ContextCompat.getColor(App.self, R.color.cs_brand_goal_donut_pending)))

            binding.viewFundedGoialRoot.visibility = View.INVISIBLE
            binding.textPointsCollectedValue.visibility = View.VISIBLE
            binding.textPointsGoalValue.visibility = View.VISIBLE
            binding.viewIconGiftLarge.visibility = View.VISIBLE
        }
    }

}
