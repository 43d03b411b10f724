/*
 * Handles a thrown error by hiding the non-blocking progress dialog on SGUI and showing "Error
 * resetting time machine: " with the error's message.
 */
package dk.telvetro.clubsalling

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ResetTimeMachineTimeExecuteLambda(private val host: BaseActivity<*>) :
        (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        GlobalScope.launch(SGUI) {
            host.hideNonBlockingProgressDialog()
            host.showMessage("Error resetting time machine: " + err.message)
        }
    }
}
