/*
 * Shows a server-time sync error on the host and signals developer items to refresh.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

suspend fun syncServerTimeErrAsync(host: BaseActivity<*>, err: Throwable) {
    host.showMessage("Error: ${err.message}")
    App.postEvent(DeveloperItemsDataChangedEvent())
}
