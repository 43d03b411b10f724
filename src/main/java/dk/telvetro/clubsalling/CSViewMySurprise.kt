package dk.telvetro.clubsalling

/**
 * Major event in category mysurprise; the id goes under surpriseId.
 */
class CSViewMySurprise(id: String)
    : CSEvent(eventName = "MySurpriseViewed", category = "mysurprise", isMajor = true) {

    init {
        attrs["surpriseId"] = id
    }
}
