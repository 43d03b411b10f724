/*
 * Clears the custom API endpoint and rebuilds the backend client, then syncs the account and posts
 * a change event.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext

internal object ResetCustomHostExecuteLambda : (AnkoAsyncContext<out TestAction>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<out TestAction>) {
        AppSettings.customApiEnpoint = ""
        HeimdalBackend.rebuildClient()
        // This runs on GlobalScope's default dispatcher, and the event below is posted without
        // waiting for the sync.
        GlobalScope.launch { AccountManager.sync() }
        App.postEvent(DeveloperItemsDataChangedEvent())
    }
}
