/*
 * View state with no commands, since the interface declares no methods.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState

class `NavigationPresenterView$$State` : MvpViewState<NavigationPresenterView>(), NavigationPresenterView
