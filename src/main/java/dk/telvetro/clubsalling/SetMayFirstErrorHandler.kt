/*
 * On SGUI, it hides the non-blocking progress dialog, as the success path does, and shows the
 * error's message.
 */
package dk.telvetro.clubsalling

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SetMayFirstErrorHandler(private val host: BaseActivity<*>) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        GlobalScope.launch(SGUI) {
            host.hideNonBlockingProgressDialog()
            host.showMessage("Error setting time machine: ${err.message}")
        }
    }
}
