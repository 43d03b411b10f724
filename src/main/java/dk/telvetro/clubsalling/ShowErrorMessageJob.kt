/*
 * Shows the error's message on the host. A null message is shown as "Error: null".
 */
package dk.telvetro.clubsalling

class ShowErrorMessageJob(private val host: BaseActivity<*>, private val err: Throwable) {
    suspend fun execute() {
        host.showMessage("Error: ${err.message}")
    }
}
