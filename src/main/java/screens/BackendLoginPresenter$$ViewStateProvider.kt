package screens

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies the state object that BackendLoginPresenter's viewState routes commands through.
 */
class `BackendLoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BackendLoginPresenterView$$State`()
    }
}
