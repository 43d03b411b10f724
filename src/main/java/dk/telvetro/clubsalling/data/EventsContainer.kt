/*
 * Persists the HeimdalEvent list as one Gson JSON string in AppSettings.eventsContainer. save
 * overwrites the whole stored container, and load reads it back. load returns a new empty
 * container when the stored text is blank or cannot be parsed.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings

data class EventsContainer(
    var events: MutableList<HeimdalEvent> = mutableListOf()
) {
    fun save() {
        AppSettings.eventsContainer = Gson().toJson(this)
    }

    companion object {

        fun load(): EventsContainer {
            return try {
                val eventsContainer = AppSettings.eventsContainer
                if (eventsContainer.isNotBlank()) {
                    Gson().fromJson(
                        eventsContainer,
                        EventsContainer::class.java
                    )!!
                } else EventsContainer()
            } catch (ignored: Throwable) {
                EventsContainer()
            }
        }
    }

}
