/*
 * Both dialog calls run as child coroutines on SGUI. The caller itself suspends through the delay
 * before it launches the hide.
 */
package dk.telvetro.clubsalling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows the non-blocking progress dialog for three seconds
internal suspend fun CoroutineScope.showNonBlockingProgressAction(host: BaseActivity<*>) {
    launch(SGUI) {
        host.showNonBlockingProgressDialog()
    }
    delay(3000L)
    launch(SGUI) {
        host.hideNonBlockingProgressDialog()
    }
}
