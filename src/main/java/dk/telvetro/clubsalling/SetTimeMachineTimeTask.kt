/*
 * Sends a chosen date and time to the backend's setTime call and, on success, stores it as the
 * app's clock shift. invoke runs the request synchronously and then moves to SGUI, where it either
 * saves the timestamp and posts DeveloperItemsDataChangedEvent or shows the backend error.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import dk.telvetro.clubsalling.data.SetTimeRequest

import java.util.Calendar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoAsyncContext

class SetTimeMachineTimeTask(val year: Int, val monthOfYear: Int, val dayOfMonth: Int,
                             val hourOfDay: Int, val minute: Int, val second: Int, val host: BaseActivity<*>)
    : (AnkoAsyncContext<out TestAction>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<out TestAction>) {

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so monthOfYear must be 0 for January and 11 for December.
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        // Zeroing milliseconds keeps the sent time and the stored timestamp on whole seconds.
        calendar.set(Calendar.MILLISECOND, 0)

        val resp = HeimdalBackend.clubSallingService.setTime(SetTimeRequest(calendar.time)).execute()
        GlobalScope.launch(SGUI) {
            if (resp.isSuccessful) {
                AppSettings.customClockShiftTs = calendar.timeInMillis
                App.postEvent(DeveloperItemsDataChangedEvent())
            } else {
                host.showMessage(HeimdalBackend.getError(resp))
            }
        }
    }
}
