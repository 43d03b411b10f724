/*
 * loadReceipts reports receipts to the view. It sends an empty list at once when the receipts
 * feature is off. Otherwise it fetches from HeimdalBackend on a background thread, maps the
 * results to receipt models and delivers them on SGUI.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.ext.toReceiptModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.ReceiptsPresenterView
import org.jetbrains.anko.doAsync

@InjectViewState
class ReceiptsPresenter : MvpPresenter<ReceiptsPresenterView>() {
    fun loadReceipts() {
        // Without the feature there are no receipts to load
        if (!AccountManager.isFeatureEnabled("ReceiptsAndGiftsFeature")) {
            // Called directly on the caller's thread, unlike the async paths that post through
            // SGUI.
            viewState.onReceiptsLoaded(emptyList())
            return
        }

        // Exceptions from the request or mapping and unsuccessful responses reach onReceiptsError.
        // A null body sends nothing to the view.
        doAsync(::onReceiptsListExceptionAsync) {
            val exec = HeimdalBackend.clubSallingService.getReceipts().execute()

            if (exec.isSuccessful) {
                val body = exec.body()

                if (body != null) {
                    // Stores the count of receipts returned, taken before mapping.
                    AppSettings.lastReceiptsCount = body.count()
                    val receiptsList = body.map { it.toReceiptModel() }
                    GlobalScope.launch(SGUI) {
                        viewState.onReceiptsLoaded(receiptsList)
                    }
                }
            } else {
                // Called from the background block; the handler itself moves delivery onto SGUI.
                onReceiptsListExceptionAsync(RuntimeException(HeimdalBackend.getError(exec).toString()))
            }
        }
    }

    private fun onReceiptsListExceptionAsync(err: Throwable) {
        GlobalScope.launch(SGUI) {
            viewState.onReceiptsError(err)
        }
    }
}
