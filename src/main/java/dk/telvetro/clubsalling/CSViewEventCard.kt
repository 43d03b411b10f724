package dk.telvetro.clubsalling

class CSViewEventCard(eventId: String) : CSEvent(eventName = "EventCardViewed", category = "events", isMajor = true) {

    init {
        // Stored under PMROfferId, the same key OfferClipped uses for its offer id.
        attrs["PMROfferId"] = eventId
    }
}
