/*
 * Shows the error's message on the host, then posts DeveloperItemsDataChangedEvent.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

internal suspend fun setCustomHostErrAsync(host: BaseActivity<*>, err: Throwable) {
    host.showMessage("Error: ${err.message}")
    App.postEvent(DeveloperItemsDataChangedEvent())
}
