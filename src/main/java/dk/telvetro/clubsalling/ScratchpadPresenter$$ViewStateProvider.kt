/*
 * Gives the MVP library the view state class that ScratchpadPresenter uses to keep and replay its
 * view commands.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import logic.`ScratchpadPresenterView$$State`

class `ScratchpadPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new, separate state object.
        return `ScratchpadPresenterView$$State`()
    }
}
