/*
 * Switches the login to a test user chosen by number, then resyncs, shows a toast and closes all
 * screens.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.QuitAllScreensEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext

class LoginAsUserWorker(private val input: CharSequence) : (AnkoAsyncContext<out TestAction>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<out TestAction>) {
        // Input "7" gives an id ending in 1007. Non-numeric input throws NumberFormatException
        // before the settings are cleared.
        val userNum = input.toString().toInt()
        AppSettings.clear()
        // Test user ids end in the entered number offset by 1000
        AppSettings.loginUser("00000000-0000-4000-0000-00000000" + (1000 + userNum))
        // The sync, toast and event run in a GlobalScope coroutine on SGUI, not in the caller's
        // scope.
        GlobalScope.launch(SGUI) {
            AccountManager.sync()

            App.toast("User Switched!")
            App.postEvent(QuitAllScreensEvent())
        }
    }
}
