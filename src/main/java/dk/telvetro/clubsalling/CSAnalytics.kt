package dk.telvetro.clubsalling

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Sends the app's own analytics events to the backend, in order, off the main thread. */
object CSAnalytics {
    fun logEvent(event: CSEvent) {
        if (!event.isLoggableKibana()) return
        val query = mapOf("name" to event.name, "category" to event.category)
        val attrs = event.attrs.toMap()
        GlobalScope.launch(SGSerialIO) {
            runCatching {
                if (event.useNewCpEndpoint) HeimdalBackend.clubSallingService.logCP(query, attrs).execute()
                else HeimdalBackend.clubSallingService.log(query + attrs).execute()
            }.onFailure { it.printStackTrace() }
        }
    }
}
