/*
 * Gives the Moxy framework the view state for VersionCheckerPresenter, creating a new
 * VersionCheckerPresenterView$$State on each getViewState call.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import logic.`VersionCheckerPresenterView$$State`

open class `VersionCheckerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VersionCheckerPresenterView$$State`()
    }
}
