/*
 * Forwards version mismatch notices to every attached VersionCheckerPresenterView and records each
 * one as a command in mViewCommands. Each call passes through beforeApply, then the attached
 * views, then afterApply, in that order.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `VersionCheckerPresenterView$$State`: MvpViewState<VersionCheckerPresenterView>(), VersionCheckerPresenterView {
    override fun onVersionMismatchDetected(minVersionCode: String) {
        val command: `VersionCheckerPresenterView$$State`.OnVersionMismatchDetectedCommand = OnVersionMismatchDetectedCommand(minVersionCode)
        mViewCommands.beforeApply(command)
        // When no view is attached, skipping afterApply leaves the command queued, so a view
        // attached later still learns of the mismatch once.
        if (mViews.isNullOrEmpty()) {
            return
        }
        var views = mViews.iterator()
        while (views.hasNext()) {
            val view: MvpView = views.next()
            (view as VersionCheckerPresenterView).onVersionMismatchDetected(minVersionCode)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the minimum version code so that apply can replay it.
     */
    inner class OnVersionMismatchDetectedCommand(val minVersionCode: String): ViewCommand<VersionCheckerPresenterView>("onVersionMismatchDetected", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VersionCheckerPresenterView) {
            view.onVersionMismatchDetected(this.minVersionCode)
        }
    }
}
