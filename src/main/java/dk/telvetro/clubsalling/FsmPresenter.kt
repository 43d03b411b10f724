/*
 * Classifies one MyDay period into a MyDayState for the view. resetCurrentState or
 * updateCurrentState fetches the latest copy from AccountManager by backendId; EventBus events,
 * subscribed from first attach until destroy, redo this for the tracked period.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MyDayStateChangedEvent
import logic.FsmPresenterView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@InjectViewState
class FsmPresenter : MvpPresenter<FsmPresenterView>() {

    /**
     * Last state sent to the view; null lets the next state through even if it is the same.
     */
    var lastState: MyDayState? = null
    var trackedPeriod : MyDayPeriod? = null

    enum class MyDayState {
        PeriodBookedBeforeDate,
        PeriodBookedOnDate,
        PeriodBookedAfterDate,
        PeriodPending,
        PeriodUnbooked,
        PeriodUnbookable
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        App.subscribe(this)
    }

    override fun onDestroy() {
        App.unsubscribe(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateChangedEvent(@Suppress("UNUSED_PARAMETER") event: MyDayStateChangedEvent) {
        trackedPeriod?.let { updateCurrentState(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevSettingxChangedEvent(@Suppress("UNUSED_PARAMETER") event: DeveloperItemsDataChangedEvent) {
        trackedPeriod?.let {updateCurrentState(it) }
    }

    fun resetCurrentState(period: MyDayPeriod) {
        // Clearing lastState resends the state; nothing happens if AccountManager has no such
        // period.
        AccountManager.getMyDayPeriod(period.backendId)?.let {
            lastState = null
            toggleState(it)
        }
    }

    fun updateCurrentState(period: MyDayPeriod) {
        AccountManager.getMyDayPeriod(period.backendId)?.let {
            toggleState(it)
        }
    }

    private fun toggleState(period: MyDayPeriod) {

        trackedPeriod = period

        val currentBooking: MyDay? = period.findCurrentBooking()

        // A booking takes priority: future, in progress or expired; if none of the three is true,
        // no state is applied.
        if (currentBooking != null) {
            when {
                currentBooking.isInFuture -> {
                    applyState(MyDayState.PeriodBookedBeforeDate)
                }
                currentBooking.isCurrentlyInProgress -> {
                    applyState(MyDayState.PeriodBookedOnDate)
                }
                currentBooking.isExpired -> {
                    applyState(MyDayState.PeriodBookedAfterDate)
                }
            }
        } else if (!period.hasBookableDays() && period.status != 1) {
            applyState(MyDayState.PeriodUnbookable)
        } else {

            // Only status 0 is unbooked; 1 and any other value count as pending.
            when (period.status) {
                0 -> {
                    applyState(MyDayState.PeriodUnbooked)
                }
                1 -> {
                    applyState(MyDayState.PeriodPending)
                }
                else -> {
                    applyState(MyDayState.PeriodPending)
                }
            }
        }
    }

    private fun applyState(newState: MyDayState) {

        // Skips repeats, so events with unchanged data don't reach the view.
        if(lastState == null || lastState!! != newState) {
            lastState = newState
            viewState.onApplyState(newState)
        }
    }
}
