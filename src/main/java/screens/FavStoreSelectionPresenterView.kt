/*
 * Callbacks a store-selection view receives: the loaded store list or an error.
 */
package screens

import com.arellomobile.mvp.MvpView
import dk.telvetro.clubsalling.data.SelectableSallingStore

interface FavStoreSelectionPresenterView : MvpView {

    fun onStoresLoaded(stores: List<SelectableSallingStore>)

    fun onProcessError(err: Throwable)
}
