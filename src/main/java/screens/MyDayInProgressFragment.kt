/*
 * Shows the in-progress screen for the current MyDay period, filling its texts, background colour
 * and background image from the current period's metadata held by the scratchpad presenter, and
 * spinning a logo with a spring animation. On resume the timer presenter is started with 1000.
 * Each onTimerTick adds 60 degrees to the spring's target and restarts the animation, so the logo
 * turns a sixth of a turn per tick. onPause stops the timer, cancels the animation and sets both
 * the rotation and the target back to zero, so every resume starts from upright. configure builds
 * the animation on the logo view, and onDestroyView cancels it.
 */
package screens

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.NavigationRoot
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.TimerPresenter
import dk.telvetro.clubsalling.databinding.FragmentMydayInprogressBinding
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ui.DeveloperActivity
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.util.SallingClock
import logic.ScratchpadPresenterView
import logic.TimerPresenterView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.startActivity

class MyDayInProgressFragment :
    BaseFragment<FragmentMydayInprogressBinding>(FragmentMydayInprogressBinding::inflate),
    ScratchpadPresenterView,
    TimerPresenterView {

    /**
     * The GLOBAL type with tag "myday" matches the scratchpad in MyDayTermsFragment, so both
     * screens read the same presenter and the same current period.
     */
    @InjectPresenter(type = PresenterType.GLOBAL, tag = "myday")
    lateinit var scratchpad: ScratchpadPresenter

    /**
     * Local presenter, so each fragment gets its own timer.
     */
    @InjectPresenter
    lateinit var timerPresenter: TimerPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so the spring stops driving the rotation of a view
        // that is being torn down.
        animation.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        try {
            animation.cancel()
            timerPresenter.stopTimer()
            // Rotation and target are reset together: with the target at 0, the first tick after
            // resume springs to 60 from an upright logo rather than from the old angle.
            binding.imageRotatingLogo.rotation = 0f
            spring.finalPosition = 0f
        } catch (err: Throwable) { }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopTimer in onPause, so ticks arrive only while the screen is resumed.
        timerPresenter.startTimer(1000)
    }

    /**
     * Built in configure for each new view, so it turns the logo that is on screen.
     */
    lateinit var animation: SpringAnimation

    /**
     * The target angle in degrees is never wrapped: it grows 0, 60, 120, … until onPause resets
     * it.
     */
    val spring = SpringForce()

    private fun configure() {
        binding.btnShare.setOnClickListener { onShowMoreInfo() }

        binding.viewMyDayProgressFragmentRoot.isLongClickable = true
        binding.viewMyDayProgressFragmentRoot.setOnLongClickListener {
            activity?.startActivity<DeveloperActivity>()
            true
        }

        // Replaces the long-click listener set above
        binding.viewMyDayProgressFragmentRoot.setOnLongClickListener {
            App.self.startActivity(
                Intent(App.self, DeveloperActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            true
        }

        spring.finalPosition = 0f
        // A damping ratio below 1 makes the spring overshoot each 60-degree step slightly before
        // it settles.
        spring.stiffness = 200f
        spring.dampingRatio = 0.5f
        // Bound to the ROTATION property of the current logo view, so it is rebuilt every time
        // configure runs for a new view.
        animation = SpringAnimation(binding.imageRotatingLogo, SpringAnimation.ROTATION)
        animation.spring = spring

        // Texts are looked up by key in the current period's text content.
        binding.toolbar.setTitle(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Title"))
        binding.textCyclingLabel.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S02_Today_Hex")
        binding.textProgressTitle.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_Booked_Title")

        binding.textProgressDayName.text = AppSettings.userName
        binding.textProgressDayDate.text = SallingClock.now().toFormattedString("dd. MMMM")

        binding.btnShare.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_Booked_Button2")

        try {
            // Color.parseColor throws on a malformed string, and the catch then keeps the layout's
            // own background.
            binding.viewMyDayProgressFragmentRoot.backgroundColor =
                Color.parseColor(scratchpad.currentMyDayPeriod.metadataInfo.metaContent.s18BgColor)
        } catch (err: Throwable) {
            err.printStackTrace()
        }

        // If the images map has no "backgroundImage" entry, imageBg is left as the layout set it.
        scratchpad.currentMyDayPeriod.metadataInfo.imageContent.images["backgroundImage"]?.loadAs(Imager.myDayBackground, binding.imageBg)

    }

    private fun onShowMoreInfo() {
        // Only a MainActivity host can navigate, and under any other host the button does nothing.
        if (activity is MainActivity) {
            (activity as MainActivity).navigate(
                NavigationRoot.MyDay,
                MyDayTermsFragment()
            )
        }
    }

    // Turns the logo a further 60 degrees on each timer tick
    private fun runAnimationFrame() {
        // Ticks that arrive after the fragment is detached are ignored.
        if (isAdded) {
            // For example, a target of 120 becomes 180, and start() springs from the logo's
            // current angle toward it.
            spring.finalPosition = spring.finalPosition + 60f
            animation.start()
        }
    }

    /**
     * Called by the timer presenter once per tick.
     */
    override fun onTimerTick() {
        runAnimationFrame()
    }
}
