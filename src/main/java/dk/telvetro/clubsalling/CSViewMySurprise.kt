/*
 * MySurpriseViewed event carrying the surprise's id under the surpriseId key.
 */
package dk.telvetro.clubsalling

class CSViewMySurprise(id: String)
    : CSEvent(name = "MySurpriseViewed", category = "mysurprise", useNewCpEndpoint = true) {

    init {
        attrs["surpriseId"] = id
    }
}
