/*
 * Scratchpad view state; having no callbacks, it only inherits MvpViewState's view tracking.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState

class `ScratchpadPresenterView$$State`: MvpViewState<ScratchpadPresenterView>(), ScratchpadPresenterView {
}
