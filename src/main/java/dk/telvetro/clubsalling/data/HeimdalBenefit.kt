/*
 * Holds one benefit offer as mutable fields and derives its state from them. The sold-out and
 * active checks compare the status string with the companion constants. Redemption and reservation
 * state is not stored here. Each of those getters calls findPeriod, which loads
 * BenefitPeriodsContainer and picks the first period containing this id. The getter then looks
 * this id up in that period's used or reserved lists.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class HeimdalBenefit(
    var id: String = "",
    var benefitPeriodId: String = "",
    var appUserId: String = "",
    var pmrId: String = "",
    var weight: Int = 0,
    var type: String = "", // (standard, withReservation, withReservationByStore)
    var status: String = "", // (soldout, active)
    var expiryTxt: MutableMap<String, String> = mutableMapOf(),
    var activated: Boolean = false,
    var clipEndpoint: String = "",
    var isAvailableAalborg: Boolean = false,
    var isAvailableAarhus: Boolean = false,
    var hideExpiryTxt: Boolean = false,
    var offerExceedingMaxRedemption: Boolean = false,
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent(),
    var metaContent: HeimdalMetaContent = HeimdalMetaContent(),
    var benefitGroup: String = "",
    var eventId: String? = null
) {
    /**
     * Returns null when no loaded period contains this id. The container is loaded on every call,
     * so each getter below repeats the load.
     */
    fun findPeriod(): HeimdalBenefitPeriod? {
        return BenefitPeriodsContainer.load().periods.find {
            it.containsBenefit(id)
        }
    }
    fun logoMode(): Boolean {
        // True only when the layout value under "S21" equals "logo" ignoring case, such as "Logo".
        // A missing key compares the empty string and gives false.
        return "logo".equals(
            if ( metaContent.layout.contains("S21") )
            metaContent.layout["S21"] as String?
        else "", true)
    }
    companion object {
        val TYPE_STANDARD = "standard"
        val TYPE_RESERVATION = "withReservation"
        val TYPE_STORE_RESERVATION = "withReservationByStore"
        val STATUS_SOLDOUT = "soldout"
        val STATUS_ACTIVE = "active"
        val STORE_ID_Aalborg = "00000000-0000-4000-0000-000000000001"
        val STORE_ID_Aarhus = "00000000-0000-4000-0000-000000000002"

    }


    val isSoldOut: Boolean get() {
        return STATUS_SOLDOUT == status
    }

    fun isActive(): Boolean {
        return STATUS_ACTIVE == status
    }

    /**
     * False when no period is found or its usedBenefits list is null. The inner return exits the
     * getter directly.
     */
    val isRedeemed: Boolean get() {
        return findPeriod()?.let { period ->
            return period.usedBenefits?.any {
                it.benefitId == this.id
            } == true
        } ?: false
    }

    val isReserved: Boolean get() {
        return findPeriod()?.let { period ->
            return period.reservedBenefits?.any {
                it.benefitId == this.id
            } == true
        } ?: false
    }

    /**
     * This and the next two getters use the first reservation whose benefitId matches. They return
     * null when there is no period, no list or no match.
     */
    val reservedStoreName: String? get() {
        return findPeriod()?.let { period ->
            return period.reservedBenefits?.find {
                it.benefitId == this.id
            }?.storeName
        }
    }

    val reservedStoreId: String? get() {
        return findPeriod()?.let { period ->
            return period.reservedBenefits?.find {
                it.benefitId == this.id
            }?.storeId
        }
    }

    val reservationExpirationTime: Date? get() {
        return findPeriod()?.let { period ->
            return period.reservedBenefits?.find {
                it.benefitId == this.id
            }?.expirationTime
        }
    }
}
