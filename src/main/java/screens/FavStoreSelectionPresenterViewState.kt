/*
 * Sits between the store-selection presenter and its views. Each call is recorded as a command and
 * then forwarded to every attached view. Both commands use AddToEndStrategy, so they are queued in
 * arrival order and can be replayed to views that attach later.
 */
package screens

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import dk.telvetro.clubsalling.data.SelectableSallingStore

class `FavStoreSelectionPresenterView$$State` : MvpViewState<FavStoreSelectionPresenterView>(), FavStoreSelectionPresenterView {

    inner class OnStoresLoadedCommand(val stores: List<SelectableSallingStore>)
        : ViewCommand<FavStoreSelectionPresenterView>("onStoresLoaded", AddToEndStrategy::class.java) {
        override fun apply(view: FavStoreSelectionPresenterView) {
            view.onStoresLoaded(stores)
        }
    }

    inner class OnProcessErrorCommand(val err: Throwable)
        : ViewCommand<FavStoreSelectionPresenterView>("onProcessError", AddToEndStrategy::class.java) {
        override fun apply(view: FavStoreSelectionPresenterView) {
            view.onProcessError(err)
        }
    }

    override fun onStoresLoaded(list: List<SelectableSallingStore>) {
        val command = OnStoresLoadedCommand(list)
        // Recorded before the view check, so the command is kept even when no view is attached
        // yet.
        mViewCommands.beforeApply(command)

        // With no views attached, delivery and afterApply are skipped; the queued command remains
        // for the next view to attach.
        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.onStoresLoaded(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun onProcessError(e: Throwable) {
        // Handled in the same order as onStoresLoaded, so an error raised with no view attached is
        // still queued.
        val command = OnProcessErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }

        for (view in mViews) {
            view.onProcessError(e)
        }

        mViewCommands.afterApply(command)

    }

}
