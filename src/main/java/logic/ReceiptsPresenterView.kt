/*
 * Declares the callbacks a receipts screen receives, each delivered once through the
 * OneExecutionStateStrategy set on the interface.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import dk.telvetro.clubsalling.data.Receipt

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReceiptsPresenterView : MvpView {
    fun onReceiptsError(err: Throwable)
    fun onReceiptsLoaded(receipts:List<Receipt>)
}
