/*
 * Fans card list callbacks out to every attached StoreboxCardsListPresenterView and records them
 * for views that attach later. Each override wraps its argument in a command, registers it with
 * beforeApply, calls the attached views and finishes with afterApply. The strategy is picked per
 * command rather than by an annotation on the interface.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import dk.telvetro.clubsalling.data.CPAttachedCard

class `StoreboxCardsListPresenterView$$State`: MvpViewState<StoreboxCardsListPresenterView>(), StoreboxCardsListPresenterView {
    override fun onLinkedCardsLoaded(cards: List<CPAttachedCard>) {
        val command = OnLinkedCardsLoadedCommand(cards)
        mViewCommands.beforeApply(command)
        // Returning early skips the direct calls, but the command queued by beforeApply is still
        // kept for replay when a view attaches.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.onLinkedCardsLoaded(cards)
        mViewCommands.afterApply(command)
    }

    override fun onStoreboxError(err: Throwable) {
        val command = OnStoreboxErrorCommand(err)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.onStoreboxError(err)
        mViewCommands.afterApply(command)
    }

    override fun onAddCardUrlRequested(url: String) {
        val command = OnAddCardUrlRequestedCommand(url)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.onAddCardUrlRequested(url)
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends each command and keeps it, so every load, error and URL result sent
     * so far is replayed in order to a newly attached view.
     */
    inner class OnLinkedCardsLoadedCommand(val cards:List<CPAttachedCard>): ViewCommand<StoreboxCardsListPresenterView>("onLinkedCardsLoaded", AddToEndStrategy::class.java) {
        override fun apply(view: StoreboxCardsListPresenterView) {
            view.onLinkedCardsLoaded(this.cards)
        }
    }

    inner class OnStoreboxErrorCommand(val err: Throwable): ViewCommand<StoreboxCardsListPresenterView>("onStoreboxError", AddToEndStrategy::class.java) {
        override fun apply(view: StoreboxCardsListPresenterView) {
            view.onStoreboxError(err)
        }
    }

    inner class OnAddCardUrlRequestedCommand(val url:String): ViewCommand<StoreboxCardsListPresenterView>("onAddCardUrlRequested", AddToEndStrategy::class.java) {
        override fun apply(view: StoreboxCardsListPresenterView) {
            view.onAddCardUrlRequested(this.url)
        }
    }
}
