package dk.telvetro.clubsalling

import android.content.Context

/** Error reporting to the backend: a queued error is sent as an app error event. */
object Heimdal {
    fun queueError(error: Throwable, context: Context) = CSAnalytics.logEvent(CSAppErrorEvent(error))
}
