/*
 * Loads brands in a coroutine on SGIO and hands each result to the view on SGUI. Each call gives
 * the view two updates: first the stored container, then a container loaded again after
 * AccountManager.syncBrandsAsync is called.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import dk.telvetro.clubsalling.data.BrandsContainer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logic.BrandsLoyaltyPresenterView

@InjectViewState
class BrandsLoyaltyPresenter : MvpPresenter<BrandsLoyaltyPresenterView>() {

    fun loadBrands() {
        GlobalScope.launch(SGIO) {
            val container = BrandsContainer.load()

            withContext(SGUI) {
                viewState.onBrandsInformationUpdated(container)
            }

            // show the stored data first, then sync and show the reloaded data
            AccountManager.syncBrandsAsync()
            // Loaded again rather than reusing container, because container was read before the
            // sync call.
            val updatedBrandsData = BrandsContainer.load()
            withContext(SGUI) {
                viewState.onBrandsInformationUpdated(updatedBrandsData)
            }
        }
    }

}
