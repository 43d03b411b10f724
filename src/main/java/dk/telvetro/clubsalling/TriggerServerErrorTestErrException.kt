package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

/**
 * t must carry a non-null message; the !! throws before any UI change.
 */
fun triggerServerErrorTestErrException(host: BaseActivity<*>, t: Throwable) {

    host.hideBlockingProgressDialog()
    host.showMessage(t.message!!)
    App.postEvent(DeveloperItemsDataChangedEvent())
}
