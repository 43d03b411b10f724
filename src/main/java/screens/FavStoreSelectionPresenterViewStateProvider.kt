/*
 * Supplies the store-selection presenter's view state; each call returns a new, empty
 * FavStoreSelectionPresenterView$$State.
 */
package screens

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FavStoreSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavStoreSelectionPresenterView$$State`()
    }
}
