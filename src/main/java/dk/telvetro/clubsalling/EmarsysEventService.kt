/*
 * When App.deepLink holds a URI, starts MainActivity with it as data and then clears it, so each
 * link is opened once.
 */
package dk.telvetro.clubsalling

import android.app.IntentService
import android.content.Intent
import dk.telvetro.clubsalling.ui.MainActivity

class EmarsysEventService : IntentService("EmarsysEventService") {

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        if (App.deepLink != null) {
            val openIntent = Intent(applicationContext,
                                    MainActivity::class.java).setData(App.deepLink)
            // NEW_TASK lets a service start an activity; CLEAR_TASK removes the task's existing
            // activities first.
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(openIntent)

            App.deepLink = null
        }
    }
}
