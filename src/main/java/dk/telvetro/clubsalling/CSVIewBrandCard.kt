package dk.telvetro.clubsalling

/**
 * Major event; the card id goes under brandCardId.
 */
class CSVIewBrandCard(brandCardId: String) : CSEvent(eventName = "BrandCardViewed", category = "brandCards", isMajor = true) {

    init {
        attrs["brandCardId"] = brandCardId
    }
}
