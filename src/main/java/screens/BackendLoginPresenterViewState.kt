/*
 * Moxy view state for BackendLoginPresenterView. Each call is wrapped in a command, recorded in
 * the command queue, then forwarded to every attached view. Both commands use AddToEndStrategy.
 */
package screens

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import dk.telvetro.clubsalling.data.DataCollectionScreens

open class `BackendLoginPresenterView$$State` : MvpViewState<BackendLoginPresenterView>(),
    BackendLoginPresenterView {
    /**
     * Login successful
     */
    override fun onLoginCompleted(newSignup: DataCollectionScreens) {
        val cmd = OnLoginCompletedCommand(newSignup)
        // The command is recorded before delivery, so it can be kept for views that attach later
        // even when none is attached now.
        mViewCommands.beforeApply(cmd)

        // With no attached view, both delivery and afterApply are skipped, and the command stays
        // as beforeApply left it.
        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.onLoginCompleted(newSignup)
        }

        mViewCommands.afterApply(cmd)
    }

    override fun onLoginError(e: Throwable) {
        val cmd = OnLoginErrorCommand(e)
        mViewCommands.beforeApply(cmd)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.onLoginError(e)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Calls onLoginCompleted with the stored newSignup when this command is applied to a view from
     * the queue.
     */
    inner class OnLoginCompletedCommand(val newSignup: DataCollectionScreens) :
        ViewCommand<BackendLoginPresenterView>("onLoginCompleted", AddToEndStrategy::class.java) {
        override fun apply(view: BackendLoginPresenterView) {
            view.onLoginCompleted(newSignup)
        }
    }

    inner class OnLoginErrorCommand(val err: Throwable) :
        ViewCommand<BackendLoginPresenterView>("onLoginError", AddToEndStrategy::class.java) {
        override fun apply(view: BackendLoginPresenterView) {
            view.onLoginError(err)
        }
    }
}
