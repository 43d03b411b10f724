package dk.telvetro.clubsalling

/**
 * Club Salling Loyalty enum of common external link types.
 */
enum class CSExternalLinkPageType {
    WebShop,
    MySurprise,
    InfoCard,
    EventBrandOffer,
    FacebookInstagram;

    /**
     * An exhaustive when: adding a constant requires adding its branch here.
     */
    fun toFirebaseValue() = when (this) {
        WebShop -> ""
        MySurprise -> ""
        InfoCard -> ""
        EventBrandOffer -> ""
        FacebookInstagram -> ""
    }
}
