// Stand-in for io.karn:notify: Notify.with(context).header{}.meta{}.content{}.show() posts a real
// notification through Android's NotificationManager.
package io.karn.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

class Notify private constructor(private val context: Context) {
    class Header internal constructor() {
        var icon: Int = android.R.drawable.ic_dialog_info
    }

    class Meta internal constructor() {
        var clickIntent: PendingIntent? = null
    }

    class Content internal constructor() {
        var title: CharSequence? = null
        var text: CharSequence? = null
    }

    private val header = Header()
    private val meta = Meta()
    private val content = Content()

    fun header(init: Header.() -> Unit) = apply { header.init() }
    fun meta(init: Meta.() -> Unit) = apply { meta.init() }
    fun content(init: Content.() -> Unit) = apply { content.init() }

    /** Posts the notification and returns its id. */
    fun show(): Int {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(header.icon)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setContentIntent(meta.clickIntent)
            .setAutoCancel(true)
            .build()
        // Notification ids here count up from 1 for each process, while the library's show also
        // accepts an optional id to reuse.
        val id = nextId++
        manager.notify(id, notification)
        return id
    }

    companion object {
        private const val CHANNEL = "application_notification"
        private var nextId = 1

        fun with(context: Context) = Notify(context)
    }
}
