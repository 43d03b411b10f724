/*
 * Forwards each ProfileSyncerPresenterView call to the attached views through a command. The
 * command is passed to mViewCommands.beforeApply, the call then goes to every view in mViews, and
 * afterApply follows.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ProfileSyncerPresenterView$$State` :
    MvpViewState<ProfileSyncerPresenterView>(), ProfileSyncerPresenterView {
    override fun onProfileSynced() {
        val command = OnProfileSyncedCommand()
        this.mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. Under
        // OneExecutionStateStrategy the command then stays queued for the next view to attach.
        if (this.mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.onProfileSynced()
        }

        this.mViewCommands.afterApply(command)
    }

    override fun onProfileSyncError(e: Throwable) {
        val command = OnProfileSyncErrorCommand(e)
        this.mViewCommands.beforeApply(command)

        if (this.mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.onProfileSyncError(e)
        }

        this.mViewCommands.afterApply(command)
    }

    inner class OnProfileSyncedCommand(
    ) : ViewCommand<ProfileSyncerPresenterView>(
        "onProfileSynced", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileSyncerPresenterView) {
            view.onProfileSynced()
        }
    }

    /**
     * Keeps the Throwable so a delayed apply passes the same error.
     */
    inner class OnProfileSyncErrorCommand(
        val err: Throwable
    ) : ViewCommand<ProfileSyncerPresenterView>(
        "onProfileSyncError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileSyncerPresenterView) {
            view.onProfileSyncError(err)
        }
    }
}
