/*
 * Shows one "my day" period, chosen by the "id" intent extra, and swaps in a fragment that matches
 * the period's state. onCreate looks the period up through AccountManager, stores it on the shared
 * scratchpad presenter, asks the FSM presenter for its state and starts the timer. Each timer tick
 * passes the stored period back to the FSM. The FSM's onApplyState callback then refreshes the
 * scratchpad caches and shows the fragment for that state. The enter transition is postponed in
 * onCreate and resumed shortly after a fragment is set.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.FsmPresenter
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.TimerPresenter
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logic.FsmPresenterView
import logic.ScratchpadPresenterView
import logic.TimerPresenterView
import screens.MyDayInProgressFragment

class MyDayPeriodActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView, FsmPresenterView, TimerPresenterView
{
    // The GLOBAL type with the "myday" tag makes Moxy keep one instance under that tag, so other
    // views bound with the same tag share the period stored here.
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    @InjectPresenter
    lateinit var fsm: FsmPresenter

    @InjectPresenter
    lateinit var timerPresenter: TimerPresenter

    // Each fragment is built once, on first use, so repeated state callbacks reuse the same
    // instance.
    private val fragmentMyDayBooked: MyDayBookedFragment by lazy {
        val fragment = MyDayBookedFragment()
        fragment
    }
    private val fragmentMyDayPending: MyDayPendingFragment by lazy {
        val fragment = MyDayPendingFragment()
        fragment
    }
    private val fragmentMyDay: MyDayFragment by lazy {
        val fragment = MyDayFragment()
        // Closing the period from this fragment ends the whole activity with its return
        // transition.
        fragment.onClosePeriodListener = {
            supportFinishAfterTransition()
        }
        fragment
    }
    private val fragmentMyDayInProgress: MyDayInProgressFragment by lazy {
        val fragment = MyDayInProgressFragment()
        fragment
    }


    private fun configure() {
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the layout inflated there uses it.
        setTheme(R.style.AppTheme_MyDayPeriod)
        super.onCreate(savedInstanceState)

        // The transition stays paused until onApplyState resumes it, or until the activity
        // finishes because no period was found.
        ActivityCompat.postponeEnterTransition(this);


        configure()

        // Load the period passed in the intent; close when it is missing
        if (intent != null && intent.hasExtra("id")) {
            // getStringExtra can still return null if the extra has another type. In that case ""
            // is passed to AccountManager.
            val id =  intent.getStringExtra("id") ?: ""
            val period = AccountManager.getMyDayPeriod(id)
            if(null != period){
                // The period must be stored before the timer starts, because onTimerTick reads it
                // back from the scratchpad presenter.
                scratchpadPresenter.currentMyDayPeriod = period
                fsm.updateCurrentState(period)
                timerPresenter.startTimer(1000)
            }else{
                finish()
            }
        }else{
            finish()
        }
    }


    override fun onBackPressed() {
        // MyDayFragment gets the first chance at the back press and consumes it by returning true.
        // Any other fragment, or an unconsumed press, closes the activity with its transition.
        val currFrag = getFragment(R.id.viewMainScreenRoot)
        if(currFrag is MyDayFragment){
            if(currFrag.processHwBackButton())
                return
        }
        supportFinishAfterTransition()
    }

    override fun onApplyState(state: FsmPresenter.MyDayState) {
        // In landscape nothing happens: the caches are not refreshed and no fragment is swapped.
        if(isLandscape())
            return

        // This runs on every state callback, including those caused by each timer tick.
        scratchpadPresenter.updateCaches()

        // Unbookable, unbooked and any unlisted state show MyDayFragment. Pending shows the
        // pending fragment, booked-on-date shows the in-progress fragment and booked-before-date
        // shows the booked fragment. Each branch resumes the postponed transition 50 ms after
        // setFragment, on the SGUI dispatcher.
        when(state){
            FsmPresenter.MyDayState.PeriodUnbookable ->{
                setFragment(null, R.id.viewMainScreenRoot, fragmentMyDay, true);
                GlobalScope.launch(SGUI) {
                    delay(50)
                    ActivityCompat.startPostponedEnterTransition(this@MyDayPeriodActivity)
                }
            }
            FsmPresenter.MyDayState.PeriodUnbooked ->{
                setFragment(null, R.id.viewMainScreenRoot, fragmentMyDay, true);
                GlobalScope.launch(SGUI) {
                    delay(50)
                    ActivityCompat.startPostponedEnterTransition(this@MyDayPeriodActivity)
                }
            }
            FsmPresenter.MyDayState.PeriodPending ->{
                setFragment(null, R.id.viewMainScreenRoot, fragmentMyDayPending, true)
                GlobalScope.launch(SGUI) {
                    delay(50)
                    ActivityCompat.startPostponedEnterTransition(this@MyDayPeriodActivity)
                }
            }

            FsmPresenter.MyDayState.PeriodBookedOnDate -> {
                setFragment(null, R.id.viewMainScreenRoot, fragmentMyDayInProgress, true)
                GlobalScope.launch(SGUI) {
                    delay(50)
                    ActivityCompat.startPostponedEnterTransition(this@MyDayPeriodActivity)
                }
            }
            FsmPresenter.MyDayState.PeriodBookedBeforeDate ->{
                setFragment(null, R.id.viewMainScreenRoot, fragmentMyDayBooked, true);
                GlobalScope.launch(SGUI) {
                    delay(50)
                    ActivityCompat.startPostponedEnterTransition(this@MyDayPeriodActivity)
                }
            }
            else -> {
                setFragment(null, R.id.viewMainScreenRoot, fragmentMyDay, true);
                GlobalScope.launch(SGUI) {
                    delay(50)
                    ActivityCompat.startPostponedEnterTransition(this@MyDayPeriodActivity)
                }
            }
        }
    }

    override fun onTimerTick() {
        // The state is recomputed from the same stored period, so the period is never reloaded
        // from AccountManager while the activity runs.
        fsm.updateCurrentState(scratchpadPresenter.currentMyDayPeriod)
    }
}
