/*
 * Forwards each timer tick to every attached TimerPresenterView, wrapping it in an argument-free
 * command that beforeApply and afterApply register around the calls.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `TimerPresenterView$$State`: MvpViewState<TimerPresenterView>(), TimerPresenterView {
    override fun onTimerTick() {
        val command: `TimerPresenterView$$State`.OnTimerTickCommand = OnTimerTickCommand()
        mViewCommands.beforeApply(command)
        // Without attached views afterApply is skipped, so the tick stays queued and the library
        // replays it to the next view that attaches.
        if (mViews.isNullOrEmpty()) {
            return
        }
        var views = mViews.iterator()
        while (views.hasNext()) {
            val view: MvpView = views.next()
            (view as TimerPresenterView).onTimerTick()
        }
        mViewCommands.afterApply(command)
    }

    inner class OnTimerTickCommand: ViewCommand<TimerPresenterView>("onTimerTick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimerPresenterView) {
            view.onTimerTick()
        }
    }
}
