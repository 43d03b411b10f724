/*
 * Asks the backend to generate fake receipts and resyncs the account; errors are only printed.
 */
package dk.telvetro.clubsalling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GenerateFakeReceiptsJob(private val host: BaseActivity<*>) {
    suspend fun execute(scope: CoroutineScope) {
        try {
            HeimdalBackend.clubSallingService.generateFakeReceipts().execute()
            AccountManager.sync(false)
        } catch (err: Throwable) {
            err.printStackTrace()
        }
        // Launched after the catch, so the dialog is also hidden and the screen finished after a
        // failure.
        scope.launch(SGUI) {
            host.hideBlockingProgressDialog()
            host.finish()
        }
    }
}
