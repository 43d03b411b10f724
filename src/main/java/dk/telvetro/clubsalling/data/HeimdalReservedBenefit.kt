/*
 * Holds a user's reserved benefit at a store; only expirationTime is nullable, and the other
 * fields default to empty or zero.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class HeimdalReservedBenefit (
    var tenantId: Long = 0,
    var benefitPeriodId:String = "",
    var appUserId:String = "",
    var benefitId:String = "",
    var storeId:String = "",
    var expirationTime: Date? = null,
    var storeName: String = ""
)
