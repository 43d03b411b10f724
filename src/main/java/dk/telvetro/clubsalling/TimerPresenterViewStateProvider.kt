package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import logic.`TimerPresenterView$$State`

/**
 * Supplies the presenter's view state to the MVP library; each getViewState call returns a new
 * TimerPresenterView$$State.
 */
open class `TimerPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TimerPresenterView$$State`()
    }
}
