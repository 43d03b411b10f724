/*
 * Scratchpad view contract declaring no callbacks, so presenters have nothing to send to its
 * views.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ScratchpadPresenterView : MvpView {
}
