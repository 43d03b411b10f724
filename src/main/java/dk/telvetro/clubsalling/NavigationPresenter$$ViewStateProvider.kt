/*
 * Supplies the navigation presenter's view state: each call to getViewState returns a new
 * NavigationPresenterView$$State from the logic package.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import logic.`NavigationPresenterView$$State`

class `NavigationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NavigationPresenterView$$State`()
    }
}
