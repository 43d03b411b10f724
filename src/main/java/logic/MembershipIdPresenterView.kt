/*
 * Callbacks for a membership card number arriving and for a forced logout, both one-execution by
 * the interface annotation.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface MembershipIdPresenterView : MvpView {
    fun onMembershipCardNumberReceived(id: String)
    fun onForceLogoutDueToNoGigyaIdPresent()
}
