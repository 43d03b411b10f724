/*
 * Returns a new card list view state on each getViewState call, for the library to pair with
 * StoreboxCardsListPresenter.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StoreboxCardsListPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StoreboxCardsListPresenterView$$State`()
    }
}
