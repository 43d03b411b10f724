/*
 * Records brand-lookup results as replayable commands and forwards them to every attached
 * BrandPresenterView. Each override wraps its arguments in a command and registers it through
 * mViewCommands.beforeApply. It then calls the same method on each view in mViews and finally
 * calls afterApply. The command's apply() repeats that call for one view when the queue replays
 * it. All three commands use OneExecutionStateStrategy, so each is replayed at most once and then
 * dropped.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import dk.telvetro.clubsalling.data.HeimdalBrandInfo

class `BrandPresenterView$$State` : MvpViewState<BrandPresenterView>(), BrandPresenterView {
    inner class OnBrandLoadedCommand(val brands: HeimdalBrandInfo) : ViewCommand<BrandPresenterView>("onBrandLoaded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandPresenterView) {
            view.onBrandLoaded(brands)
        }
    }

    override fun onBrandLoaded(brands: HeimdalBrandInfo) {
        var command = OnBrandLoadedCommand(brands)
        mViewCommands.beforeApply(command)

        // An empty view set returns before afterApply, so the command stays queued; a result
        // raised while no view is attached reaches the next attached view once.
        if (mViews.isNullOrEmpty())
            return

        for (view: BrandPresenterView in mViews) {
            view.onBrandLoaded(brands)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnNoBrandFoundCommand(val id: String) : ViewCommand<BrandPresenterView>("onNoBrandFound", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandPresenterView) {
            view.onNoBrandFound(id)
        }
    }

    override fun onNoBrandFound(id: String) {
        var command = OnNoBrandFoundCommand(id)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view: BrandPresenterView in mViews) {
            view.onNoBrandFound(id)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnBrandLoadingErrorCommand(val err: Throwable) : ViewCommand<BrandPresenterView>("onBrandLoadingError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandPresenterView) {
            view.onBrandLoadingError(err)
        }
    }

    override fun onBrandLoadingError(err: Throwable) {
        var command = OnBrandLoadingErrorCommand(err)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view: BrandPresenterView in mViews) {
            view.onBrandLoadingError(err)
        }

        mViewCommands.afterApply(command)
    }
}
