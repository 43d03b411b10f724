/*
 * Shows one notification through the Notify library, with a fixed title, the given message as body
 * and App.self as context.
 */
package dk.telvetro.clubsalling

import android.app.PendingIntent
import android.content.Intent
import dk.telvetro.clubsalling.ui.MainActivity
import io.karn.notify.Notify

object CSNotificationManager {

    fun showNotification(message: String) {
        Notify
            .with(App.self)
            .header {
                icon = R.drawable.ic_notification
            }
            .meta {
                // A tap opens MainActivity; FLAG_CANCEL_CURRENT drops any earlier pending intent
                // with this request code before a new one is made.
                clickIntent = PendingIntent.getActivity(
                    App.self,
                    123321,
                    Intent(App.self, MainActivity::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            .content {
                title = "ClubSalling"
                text = message
            }
            .show()


    }
}
