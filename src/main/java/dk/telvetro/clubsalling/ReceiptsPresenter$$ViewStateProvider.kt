/*
 * Supplies the receipts presenter's view state: each call returns a new
 * ReceiptsPresenterView$$State from the logic package.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import logic.`ReceiptsPresenterView$$State`

class `ReceiptsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReceiptsPresenterView$$State`()
    }
}
