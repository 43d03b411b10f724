/*
 * Declares the brand-screen callbacks: a loaded brand, no brand found for an id, or a load error,
 * each delivered with one-execution strategy.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import dk.telvetro.clubsalling.data.HeimdalBrandInfo

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface BrandPresenterView : MvpView {
    fun onBrandLoaded(brands: HeimdalBrandInfo)
    fun onNoBrandFound(id: String)
    fun onBrandLoadingError(err: Throwable)
}
