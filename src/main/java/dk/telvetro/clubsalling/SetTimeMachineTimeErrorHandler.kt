/*
 * Shows the throwable's message on the host when setting the time machine fails, launched on SGUI.
 */
package dk.telvetro.clubsalling

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetTimeMachineTimeErrorHandler(val host: BaseActivity<*>)
    : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        GlobalScope.launch(SGUI) {
            host.showMessage("Error setting time machine: ${err.message}")
        }
    }
}
