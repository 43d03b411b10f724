/*
 * Shows the host's blocking progress dialog and does nothing else.
 */
package dk.telvetro.clubsalling

class ResetAppDataProgressJob(private val host: BaseActivity<*>) {
    suspend fun execute() {
        host.showBlockingProgressDialog()
    }
}
