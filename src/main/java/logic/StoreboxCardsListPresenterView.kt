/*
 * Card list view callbacks; empty default bodies let a view override only the ones it handles.
 */
package logic

import com.arellomobile.mvp.MvpView

import dk.telvetro.clubsalling.data.CPAttachedCard

interface StoreboxCardsListPresenterView : MvpView {
    fun onAddCardUrlRequested(url: String) {}
    fun onLinkedCardsLoaded(cards:List<CPAttachedCard>) {}
    fun onStoreboxError(err: Throwable) {}
}
