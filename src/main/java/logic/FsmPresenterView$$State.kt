/*
 * Forwards each MyDayState to attached FsmPresenterView instances and keeps it in the command
 * queue. With AddToEndStrategy the queue grows with every call and afterApply removes nothing. So
 * a view attaching after states A then B were applied receives A and then B.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import dk.telvetro.clubsalling.FsmPresenter

class `FsmPresenterView$$State` : MvpViewState<FsmPresenterView>(), FsmPresenterView {
    inner class OnApplyStateCommand(val state: FsmPresenter.MyDayState) : ViewCommand<FsmPresenterView>("onApplyState", AddToEndStrategy::class.java) {
        override fun apply(view: FsmPresenterView) {
            view.onApplyState(state)
        }
    }

    override fun onApplyState(state: FsmPresenter.MyDayState) {
        var command = OnApplyStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view: FsmPresenterView in mViews) {
            view.onApplyState(state)
        }

        mViewCommands.afterApply(command)
    }
}
