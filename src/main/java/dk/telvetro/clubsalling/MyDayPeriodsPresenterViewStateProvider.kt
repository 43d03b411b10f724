/*
 * Supplies MyDayPeriodsPresenter with its view state by returning a new
 * MyDayPeriodsPresenterView$$State on each getViewState call.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import logic.`MyDayPeriodsPresenterView$$State`

class `MyDayPeriodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MyDayPeriodsPresenterView$$State`()
}
