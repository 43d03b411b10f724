/*
 * Resets app data from an Anko async context. It starts a progress job on SGUI and sends the
 * current time to the backend. It then clears local settings and benefits and, back on SGUI, syncs
 * the account, zeroes the clock shift, toasts and posts a quit event.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.QuitAllScreensEvent
import dk.telvetro.clubsalling.data.SetTimeRequest
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext
import retrofit2.HttpException

internal class ResetAppDataExecuteLambda(private val host: BaseActivity<*>) :
        (AnkoAsyncContext<out TestAction>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<out TestAction>) {
        GlobalScope.launch(SGUI) { ResetAppDataProgressJob(host).execute() }
        val response = HeimdalBackend.clubSallingService.setTime(SetTimeRequest(Date())).execute()
        // A failed response throws before anything local is cleared, so settings and benefits stay
        // as they were.
        if (!response.isSuccessful) throw HttpException(response)
        AppSettings.clear()
        AccountManager.resetBenefits()
        GlobalScope.launch(SGUI) {
            AccountManager.sync()
            AppSettings.customClockShiftTs = 0
            App.toast("Data Reset")
            App.postEvent(QuitAllScreensEvent())
        }
    }
}
