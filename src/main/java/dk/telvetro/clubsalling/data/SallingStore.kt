/*
 * Holds a store's identity, search radius and content, and hands the lookup of today's opening
 * hours to its StoreInfo metadata.
 */
package dk.telvetro.clubsalling.data

data class SallingStore(
    var id: String = "",
    var tennantId: Int = 0,
    var name: String = "",
    var radius: Double = 200.0,
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent(),
    var metaContent: StoreInfo = StoreInfo()
    ) {
    fun findTodaysWorkHours(): StoreWorkSchedule? {
        return metaContent.findTodaysWorkHours()
    }

    /**
     * Replaces the generated data-class text with just the name.
     */
    override fun toString(): String {
        return name
    }
}
