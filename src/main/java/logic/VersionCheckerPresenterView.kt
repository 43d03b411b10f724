/*
 * Version check contract: a view is told once of a mismatch and receives the minimum version code
 * as a string.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface VersionCheckerPresenterView : MvpView {
    fun onVersionMismatchDetected(minVersionCode: String)
}
