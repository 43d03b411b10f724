/*
 * Callbacks for a refreshed brands container or an update failure; the interface-level annotation
 * gives both methods the one-execution strategy.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import dk.telvetro.clubsalling.data.BrandsContainer

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface BrandsLoyaltyPresenterView : MvpView {
    fun onBrandsInformationUpdated(brands: BrandsContainer)
    fun onBrandsInformationUpdateError(err: Throwable)
}
