/*
 * Sends the current device time to the backend's setTime call, then passes the response to
 * ResetTimeMachineTimeResponseBlock on SGUI.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.SetTimeRequest
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext

internal class ResetTimeMachineTimeAsync(private val host: BaseActivity<*>) : (AnkoAsyncContext<out TestAction>) -> Unit {

    override fun invoke(doAsync: AnkoAsyncContext<out TestAction>) {
        // execute() blocks until the response arrives, so this must run on the Anko worker.
        val resp = HeimdalBackend.clubSallingService.setTime(SetTimeRequest(Date())).execute()
        GlobalScope.launch(SGUI) {
            ResetTimeMachineTimeResponseBlock(host, resp)(this)
        }
    }
}
