/*
 * Resets the account's benefits, then hides the blocking progress dialog and finishes the host.
 */
package dk.telvetro.clubsalling

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext

internal class ResetBenefitsExecuteLambda(private val host: BaseActivity<*>) :
        (AnkoAsyncContext<out TestAction>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<out TestAction>) {
        AccountManager.resetBenefits()
        // The dialog and finish calls go to SGUI instead of running on invoke's own thread.
        GlobalScope.launch(SGUI) {
            host.hideBlockingProgressDialog()
            host.finish()
        }
    }
}
