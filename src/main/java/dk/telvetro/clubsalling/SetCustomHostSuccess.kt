/*
 * Runs on the Anko worker. It rebuilds the backend client and records the custom endpoint as last
 * used. Then, on SGUI, it syncs the account and posts DeveloperItemsDataChangedEvent.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext

internal object SetCustomHostSuccess : (AnkoAsyncContext<out TestAction>) -> Unit {

    override fun invoke(doAsync: AnkoAsyncContext<out TestAction>) {
        HeimdalBackend.rebuildClient()
        AppSettings.lastUsedCustomApiEndpoint = AppSettings.customApiEnpoint
        GlobalScope.launch(SGUI) {
            AccountManager.sync()
            App.postEvent(DeveloperItemsDataChangedEvent())
        }
    }
}
