/*
 * Delivers a received membership card number, or a forced logout, to attached
 * MembershipIdPresenterView instances, and queues each as a command for views that attach later.
 * Each override calls beforeApply, invokes the method on every view in mViews, then calls
 * afterApply. The logout command carries no data, so replaying it only repeats the call.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MembershipIdPresenterView$$State` : MvpViewState<MembershipIdPresenterView>(), MembershipIdPresenterView {
    inner class OnMembershipCardNumberReceivedCommand(val id: String) : ViewCommand<MembershipIdPresenterView>("onMembershipCardNumberReceived", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MembershipIdPresenterView) {
            view.onMembershipCardNumberReceived(id)
        }
    }

    override fun onMembershipCardNumberReceived(id: String) {
        val cmd = OnMembershipCardNumberReceivedCommand(id)
        mViewCommands.beforeApply(cmd)

        if (mViews.isNullOrEmpty())
            return

        for (view: MembershipIdPresenterView in mViews) {
            view.onMembershipCardNumberReceived(id)
        }

        mViewCommands.afterApply(cmd)
    }

    inner class OnForceLogoutDueToNoGigyaIdPresentCommand : ViewCommand<MembershipIdPresenterView>("onForceLogoutDueToNoGigyaIdPresent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MembershipIdPresenterView) {
            view.onForceLogoutDueToNoGigyaIdPresent()
        }
    }

    override fun onForceLogoutDueToNoGigyaIdPresent() {
        val cmd = OnForceLogoutDueToNoGigyaIdPresentCommand()
        mViewCommands.beforeApply(cmd)

        // With no view attached the command remains queued past this return and, under
        // OneExecutionStateStrategy, is applied once to the next view, then dropped.
        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view: MembershipIdPresenterView in mViews) {
            view.onForceLogoutDueToNoGigyaIdPresent()
        }

        mViewCommands.afterApply(cmd)
    }
}
