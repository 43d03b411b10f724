/*
 * Wraps brand-container updates and update errors in commands, so attached
 * BrandsLoyaltyPresenterView instances receive them at once and views that attach later get them
 * on attach. Each override queues its command with beforeApply, calls the method on every view in
 * mViews, then calls afterApply. The command's apply() repeats the call for a single view during
 * replay.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import dk.telvetro.clubsalling.data.BrandsContainer

class `BrandsLoyaltyPresenterView$$State` : MvpViewState<BrandsLoyaltyPresenterView>(), BrandsLoyaltyPresenterView {
    inner class OnBrandsInformationUpdatedCommand(val brands: BrandsContainer) : ViewCommand<BrandsLoyaltyPresenterView>("onBrandsInformationUpdated", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandsLoyaltyPresenterView) {
            view.onBrandsInformationUpdated(brands)
        }
    }

    override fun onBrandsInformationUpdated(brands: BrandsContainer) {
        val command = OnBrandsInformationUpdatedCommand(brands)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so under OneExecutionStateStrategy the command stays
        // queued and is applied once to the next view that attaches, then removed.
        if (mViews.isNullOrEmpty())
            return

        for (view: BrandsLoyaltyPresenterView in mViews) {
            view.onBrandsInformationUpdated(brands)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnBrandsInformationUpdateErrorCommand(val err: Throwable) : ViewCommand<BrandsLoyaltyPresenterView>("onBrandsInformationUpdateError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandsLoyaltyPresenterView) {
            view.onBrandsInformationUpdateError(err)
        }
    }

    override fun onBrandsInformationUpdateError(err: Throwable) {
        val command = OnBrandsInformationUpdateErrorCommand(err)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view: BrandsLoyaltyPresenterView in mViews) {
            view.onBrandsInformationUpdateError(err)
        }

        mViewCommands.afterApply(command)
    }
}
