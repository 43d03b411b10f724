/*
 * BrandCardViewed event carrying the viewed card's id under brandCardId.
 */
package dk.telvetro.clubsalling

class CSVIewBrandCard(brandCardId: String) : CSEvent(name = "BrandCardViewed", category = "brandCards", useNewCpEndpoint = true) {

    init {
        attrs["brandCardId"] = brandCardId
    }
}
