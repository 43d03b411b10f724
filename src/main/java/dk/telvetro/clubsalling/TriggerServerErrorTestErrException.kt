package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

/**
 * Hides the blocking dialog, shows the throwable's message or its string form, then posts a
 * developer-items changed event.
 */
fun triggerServerErrorTestErrException(host: BaseActivity<*>, t: Throwable) {

    host.hideBlockingProgressDialog()
    host.showMessage(t.message ?: t.toString())
    App.postEvent(DeveloperItemsDataChangedEvent())
}
