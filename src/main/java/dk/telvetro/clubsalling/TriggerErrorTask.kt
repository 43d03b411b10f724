/*
 * Simulates an app error for testing. It shows a blocking dialog on SGUI and logs a
 * CSAppErrorEvent built from a fixed RuntimeException. It then hides the dialog, toasts and posts
 * the refresh event.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoAsyncContext

class TriggerErrorTask(val host: BaseActivity<*>)
    : (AnkoAsyncContext<out TestAction>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<out TestAction>) {

        GlobalScope.launch(SGUI) {
            host.showBlockingProgressDialog()
        }


        // The exception is never thrown; it only feeds the analytics event.
        val exception = RuntimeException("Test error from ClubSalling android app")

        AppSettings.errorTraceId = ""

        CSAnalytics.logEvent(CSAppErrorEvent(exception))


        GlobalScope.launch(SGUI) {
            host.hideBlockingProgressDialog()
            App.toast("Test Error Triggered!")

            App.postEvent(DeveloperItemsDataChangedEvent())
        }
    }
}
