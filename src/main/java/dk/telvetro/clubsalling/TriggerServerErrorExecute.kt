/*
 * Runs the server-error test action: it shows a blocking dialog on the main dispatcher, calls the
 * backend synchronously on the invoking thread, then back on main hides the dialog, reports
 * success or the backend error, and posts a developer-items changed event.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoAsyncContext

class TriggerServerErrorExecute(private val host: BaseActivity<*>) : (AnkoAsyncContext<out TestAction>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<out TestAction>) {

        GlobalScope.launch(SGUI) {
            host.showBlockingProgressDialog()
        }

        // execute() blocks this thread until the response arrives.
        val response = HeimdalBackend.clubSallingService.triggerServerError().execute()

        GlobalScope.launch(SGUI) {
            host.hideBlockingProgressDialog()

            if (response.isSuccessful)
                App.toast("Test Error Triggered!")
            else
                host.showMessage(HeimdalBackend.getError(response))

            App.postEvent(DeveloperItemsDataChangedEvent())
        }
    }
}
