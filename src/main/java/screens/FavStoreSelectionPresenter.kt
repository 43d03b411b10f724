package screens

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.HeimdalBackend
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread

@InjectViewState
class FavStoreSelectionPresenter : MvpPresenter<FavStoreSelectionPresenterView>() {

    /**
     * The request runs off the main thread. Thrown errors and a non-successful response reach
     * onProcessError; a null body reports nothing to the view.
     */
    fun loadfavoriteStores() {
        doAsync({
            onProcessError(it)
        }) {
            val response = HeimdalBackend.clubSallingService.getStoresForStoreSelectionList().execute()
            if (response.isSuccessful) {
                response.body()?.let {
                    // Highest gigyaStoreId comes first. viewState is called on the UI thread.
                    App.self.runOnUiThread { viewState.onStoresLoaded(it.sortedByDescending { it.gigyaStoreId }) }
                }
            } else {
                onProcessError(RuntimeException(HeimdalBackend.getError(response).toString()))
            }
        }
    }

    private fun onProcessError(err: Throwable) {
        App.self.runOnUiThread {
            viewState.onProcessError(err)
        }
    }

}
