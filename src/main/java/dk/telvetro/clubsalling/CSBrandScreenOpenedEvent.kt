/*
 * Event "brandScreenOpening" in category "brands", storing the opened brand's brandId attribute.
 */
package dk.telvetro.clubsalling

class CSBrandScreenOpenedEvent(brandId: String) : CSEvent("brandScreenOpening", "brands") {
    init {
        attrs["brandId"] = brandId
    }
}
