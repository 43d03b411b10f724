/*
 * Supplies the profile syncer presenter's view state by returning a new
 * ProfileSyncerPresenterView$$State on each call.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileSyncerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileSyncerPresenterView$$State`()
    }
}
