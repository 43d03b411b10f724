/*
 * Fetches the backend time synchronously, then on SGUI saves it as the clock shift and toasts, or
 * shows the error. The refresh event is posted in both cases.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoAsyncContext

class SyncServerTimeTask(val host: BaseActivity<*>)
    : (AnkoAsyncContext<out TestAction>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<out TestAction>) {
        val resp = HeimdalBackend.clubSallingService.getTime().execute()
        GlobalScope.launch(SGUI) {
            if (resp.isSuccessful) {
                // A missing body or datetime falls back to the device's current time, so a shift
                // is still set.
                AppSettings.customClockShiftTs = resp.body()?.datetime?.time ?: System.currentTimeMillis()
                App.toast("Server time synced")
            } else {
                host.showMessage(HeimdalBackend.getError(resp))
            }
            App.postEvent(DeveloperItemsDataChangedEvent())
        }
    }
}
