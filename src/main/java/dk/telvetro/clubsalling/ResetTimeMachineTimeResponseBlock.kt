/*
 * Acts on a time-reset response. It syncs the account with false and hides the progress dialog. It
 * then either zeroes the clock shift, posts a change event and finishes, or shows HeimdalBackend's
 * error text.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import dk.telvetro.clubsalling.data.GetTimeResult
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class ResetTimeMachineTimeResponseBlock(
        private val host: BaseActivity<*>,
        private val res: Response<GetTimeResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The sync runs on both success and failure.
        AccountManager.sync(false)
        host.hideNonBlockingProgressDialog()
        if (res.isSuccessful) {
            AppSettings.customClockShiftTs = 0
            App.postEvent(DeveloperItemsDataChangedEvent())
            host.finish()
        } else {
            host.showMessage(HeimdalBackend.getError(res))
        }
    }
}
