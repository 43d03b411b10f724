/*
 * Moxy ViewStateProvider that returns a new FsmPresenterView$$State on every getViewState call.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import logic.`FsmPresenterView$$State`

open class `FsmPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FsmPresenterView$$State`()
    }
}
