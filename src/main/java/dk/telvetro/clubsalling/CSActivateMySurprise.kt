/*
 * Event "MySurpriseActivated" in category "mysurprise", useNewCpEndpoint on, carrying the
 * surpriseId attribute.
 */
package dk.telvetro.clubsalling

class CSActivateMySurprise(id: String) : CSEvent("MySurpriseActivated", "mysurprise", true) {

    init {
        attrs["surpriseId"] = id
    }
}
