/*
 * EventCardViewed event; the event id is stored under the PMROfferId key.
 */
package dk.telvetro.clubsalling

class CSViewEventCard(eventId: String) : CSEvent(name = "EventCardViewed", category = "events", useNewCpEndpoint = true) {

    init {
        attrs["PMROfferId"] = eventId
    }
}
