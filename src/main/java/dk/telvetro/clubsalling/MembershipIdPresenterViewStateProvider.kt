/*
 * Supplies a new `MembershipIdPresenterView$$State` on each call as the view state that
 * MembershipIdPresenter's view commands go through.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import logic.`MembershipIdPresenterView$$State`

open class `MembershipIdPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MembershipIdPresenterView$$State`()
    }
}
