/*
 * Moves the backend clock to a fixed instant through a blocking setTime call. Then, on SGUI, it
 * resyncs the account, hides the progress dialog, and either stores the target locally or shows
 * the backend error.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import dk.telvetro.clubsalling.data.SetTimeRequest
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext

internal class SetMayFirstAsync(private val host: BaseActivity<*>) : (AnkoAsyncContext<out TestAction>) -> Unit {

    override fun invoke(doAsync: AnkoAsyncContext<out TestAction>) {

        // Backend time machine target: 1 May 2018, 10:00:00.000 local time
        val cal = Calendar.getInstance()
        cal.set(2018, Calendar.MAY, 1, 10, 0, 0)
        // Calendar.set keeps the current milliseconds, so they are zeroed to make the target
        // exact.
        cal.set(Calendar.MILLISECOND, 0)

        val resp = HeimdalBackend.clubSallingService.setTime(SetTimeRequest(cal.time)).execute()

        GlobalScope.launch(SGUI) {
            AccountManager.sync(false)
            host.hideNonBlockingProgressDialog()
            if (resp.isSuccessful) {
                // Stored only on success, so the local shift matches what the backend accepted.
                AppSettings.customClockShiftTs = cal.timeInMillis
                App.postEvent(DeveloperItemsDataChangedEvent())
            } else {
                host.showMessage(HeimdalBackend.getError(resp))
            }
        }
    }
}
