/*
 * Drives the linked bank card list. Each action runs a blocking backend call on a background
 * thread through doAsync and hands the result or error to viewState on the UI thread via App.self.
 * Any exception thrown in the background, including a failed non-null assertion on an empty body,
 * is routed to onProcessError.
 */
package logic

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSCardRemovedEvent
import dk.telvetro.clubsalling.HeimdalBackend

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread

@InjectViewState
class StoreboxCardsListPresenter : MvpPresenter<StoreboxCardsListPresenterView>() {
    fun loadLinkedCards() {
        doAsync ( { err -> onProcessError(err) }) {
            val response = HeimdalBackend.clubSallingService.getAttachedBankningCards().execute()
            if (response.isSuccessful)
                response.body()!!.let { cards -> App.self.runOnUiThread { viewState.onLinkedCardsLoaded(cards) } }
            else
                App.self.runOnUiThread { viewState.onStoreboxError(RuntimeException("Err: ${response.code()} - ${response.body()}")) }
        }
    }

    /**
     * The delete response is not inspected; once execute returns without throwing, the removal
     * event is logged and the list is reloaded in a fresh background task.
     */
    fun deleteCard(cardId: String) {
        doAsync ( { err -> onProcessError(err) }) {
            HeimdalBackend.clubSallingService.deleteAttachedBankingCard(cardId).execute()
            CSAnalytics.logEvent(CSCardRemovedEvent())
            loadLinkedCards()
        }
    }

    private fun onProcessError(err: Throwable) {
        App.self.runOnUiThread { viewState.onStoreboxError(err) }
    }

    fun requestAddCardUrl() {
        doAsync ( { err -> onProcessError(err) }){
            val response = HeimdalBackend.clubSallingService.getAddCardUrl().execute()
            if (response.isSuccessful)
                // A successful response with no body or no url passes an empty string to the view.
                App.self.runOnUiThread { viewState.onAddCardUrlRequested(response.body()?.url ?: "") }
            else
                App.self.runOnUiThread { viewState.onStoreboxError(RuntimeException("Err: ${response.code()} - ${response.body()}")) }
        }
    }
}
