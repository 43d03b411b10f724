/*
 * Stands between BenefitPresenter and its attached views, turning each view call into a command.
 * Each method registers the command with the queue, forwards the call to every attached view, and
 * then lets the strategy finish with it. When no view is attached, the method returns before
 * afterApply, so the command stays queued for a later view. Each command class stores its
 * arguments for that replay.
 */
package screens

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `BenefitPresenterView$$State` : MvpViewState<BenefitPresenterView>(), BenefitPresenterView {


    override fun onBenefitConsumptionError(err: Throwable) {

        val command = OnBenefitConsumptionErrorCommand(err)

        // beforeApply queues the command under its strategy before any view sees it.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, leaving the command queued until a view attaches.
        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.onBenefitConsumptionError(err)
        }

        // Under OneExecutionStateStrategy, afterApply removes the command once the views have run
        // it.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the error so a view attaching later can receive the same call.
     */
    inner class OnBenefitConsumptionErrorCommand(val err: Throwable) : ViewCommand<BenefitPresenterView>("onBenefitConsumptionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BenefitPresenterView) {
            view.onBenefitConsumptionError(err)
        }
    }

    override fun onBenefitConsumed(benefitid: String) {

        val command = OnBenefitConsumedCommand(benefitid)

        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.onBenefitConsumed(benefitid)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnBenefitConsumedCommand(val id: String) : ViewCommand<BenefitPresenterView>("onBenefitConsumed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BenefitPresenterView) {
            view.onBenefitConsumed(id)
        }
    }


    override fun onUsedBenefitCountdown() {

        val command = OnUsedBenefitCountdownCommand()

        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.onUsedBenefitCountdown()
        }

        mViewCommands.afterApply(command)
    }

    inner class OnUsedBenefitCountdownCommand : ViewCommand<BenefitPresenterView>("onUsedBenefitCountdown", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BenefitPresenterView) {
            view.onUsedBenefitCountdown()
        }
    }
}
