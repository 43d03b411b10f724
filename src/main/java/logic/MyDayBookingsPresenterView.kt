/*
 * Callbacks for booking and cancelling a day, each with a success method carrying the MyDay and an
 * error method carrying the Throwable.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import dk.telvetro.clubsalling.data.MyDay

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface MyDayBookingsPresenterView : MvpView {
    fun onBookingCompleted(day: MyDay)
    fun onBookingError(t: Throwable)
    fun onBookingCancelled(day: MyDay)
    fun onBookingCancellationError(t: Throwable)
}
