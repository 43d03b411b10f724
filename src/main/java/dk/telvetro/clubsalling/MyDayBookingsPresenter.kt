/*
 * Books or cancels a MyDay through AccountManager on a background thread and reports the outcome
 * to the view. Success callbacks, and errors caught by each doAsync exception handler, are both
 * posted through GlobalScope.launch(SGUI).
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.data.MyDay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.MyDayBookingsPresenterView
import org.jetbrains.anko.doAsync

@InjectViewState
class MyDayBookingsPresenter : MvpPresenter<MyDayBookingsPresenterView>() {

    fun book(day: MyDay) {
        doAsync(exceptionHandler = { onBookingExceptionAsync(it) }) {
            AccountManager.book(day)

            // Reached only if book returns without throwing; a throw goes to
            // onBookingExceptionAsync instead, so exactly one of the two callbacks fires.
            GlobalScope.launch(SGUI) {
                viewState.onBookingCompleted(day)
            }
        }
    }

    fun cancelBooking(day: MyDay) {
        doAsync(exceptionHandler = { onBookingCancellationExceptionAsync(it) }) {
            AccountManager.cancelBooking(day)

            GlobalScope.launch(SGUI) {
                viewState.onBookingCancelled(day)
            }
        }
    }

    /**
     * Runs on the background thread, hence the hop before touching viewState.
     */
    private fun onBookingExceptionAsync(t: Throwable) {
        GlobalScope.launch(SGUI) {
            viewState.onBookingError(t)
        }
    }

    private fun onBookingCancellationExceptionAsync(t: Throwable) {
        GlobalScope.launch(SGUI) {
            viewState.onBookingCancellationError(t)
        }
    }
}
