/*
 * Timer screen contract with a single tick callback that takes no arguments and is delivered once
 * per call under OneExecutionStateStrategy.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface TimerPresenterView : MvpView {
    fun onTimerTick()
}
