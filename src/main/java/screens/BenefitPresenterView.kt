/*
 * Declares the callbacks BenefitPresenter sends to its view. Under OneExecutionStateStrategy each
 * command is applied once and then dropped from the command queue.
 */
package screens

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BenefitPresenterView : MvpView {

    fun onBenefitConsumptionError(err: Throwable)

    fun onBenefitConsumed(benefitid: String)

    fun onUsedBenefitCountdown()

}
