/*
 * Error path for the progress test: hides the blocking dialog, shows the message (or toString),
 * then signals a refresh.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

suspend fun showNonBlockingProgressTestErr(host: BaseActivity<*>, t: Throwable) {
    host.hideBlockingProgressDialog()
    host.showMessage(t.message ?: t.toString())
    App.postEvent(DeveloperItemsDataChangedEvent())
}
