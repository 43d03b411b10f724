/*
 * Records an OfferClipped event; eventId is always stored, as empty when null, but BookedDate only
 * when one is given.
 */
package dk.telvetro.clubsalling

class CSOfferClippedEvent(prmOfferId: String, bookedDate: String? = null, eventId: String? = null)
    : CSEvent(name = "OfferClipped", category = "app", useNewCpEndpoint = true) {
    init {
        attrs["PMROfferId"] = prmOfferId
        attrs["eventId"] = eventId ?: ""
        bookedDate?.let {
            attrs["BookedDate"] = it
        }
    }
}
