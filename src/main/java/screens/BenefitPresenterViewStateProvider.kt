package screens

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Tells the MVP library to give BenefitPresenter a fresh BenefitPresenterView$$State as its
 * viewState.
 */
class `BenefitPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BenefitPresenterView$$State`()
    }
}
