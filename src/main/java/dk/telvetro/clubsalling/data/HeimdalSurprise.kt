/*
 * Holds one surprise with its dates and content parts, all defaulted; whether it is redeemed is
 * worked out rather than stored.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class HeimdalSurprise (
    var tenantId:Int = 0,
    var id:String = "",
    var status:String = "",
    var createdAt:Date = Date(),
    var updatedAt:Date = Date(),
    var logicalName:String = "",
    var startDate:Date = Date(),
    var endDate:Date = Date(),
    var textContent:HeimdalContent = HeimdalContent(),
    var imageContent:HeimdalImageContent = HeimdalImageContent(),
    var metaContent:HeimdalSurpriseMetaContent = HeimdalSurpriseMetaContent()
){
    /**
     * Matches "redeemed" case-sensitively, or reads the shared SurpriseStatusHolder.redeemed flag,
     * which makes every instance report redeemed at once.
     */
    val isRedeemed: Boolean
        get() = status == "redeemed" || SurpriseStatusHolder.redeemed
}
