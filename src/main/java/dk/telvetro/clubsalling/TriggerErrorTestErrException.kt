package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

/**
 * Precondition: t.message must be non-null, or the !! throws here.
 */
fun triggerErrorTestErrException(host: BaseActivity<*>, t: Throwable) {
    host.hideBlockingProgressDialog()
    host.showMessage(t.message!!)
    App.postEvent(DeveloperItemsDataChangedEvent())
}
