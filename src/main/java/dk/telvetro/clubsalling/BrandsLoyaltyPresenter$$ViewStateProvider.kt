/*
 * Supplies the Moxy view state object, a new one per call, for the brands loyalty presenter.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import logic.`BrandsLoyaltyPresenterView$$State`

class `BrandsLoyaltyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BrandsLoyaltyPresenterView$$State`()
}
