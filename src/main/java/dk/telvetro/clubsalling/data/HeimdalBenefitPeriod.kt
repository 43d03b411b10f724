/*
 * Models one benefit period: offered benefits, the used and reserved ones counted against a cap,
 * and lookups by benefit id. The recent-consumption check reads a locally stored timestamp keyed
 * by this period's id and each used benefit's id.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.util.SallingClock
import java.util.Date

data class HeimdalBenefitPeriod(
    var id: String = "",
    var tenantId: Int = 0,
    var startDate: Date = SallingClock.now(),
    var endDate: Date = SallingClock.now(),
    var maxAllowed: Int = 0,
    var maxExceeded: Boolean = false,
    var benefits: MutableList<HeimdalBenefit> = mutableListOf(),
    var usedBenefits: MutableList<HeimdalUsedBenefit> = mutableListOf(),
    var reservedBenefits: MutableList<HeimdalReservedBenefit> = mutableListOf(),
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent()
) {

    val availableBenefitsCount: Int
        get() {
            val totalBenefitsCount: Int = usedBenefits.size + reservedBenefits.size
            val benefitsLeft = maxAllowed - totalBenefitsCount
            // Used and reserved both count against the cap, and the result never goes negative.
            // For example, maxAllowed 5 with 4 used and 2 reserved gives -1, returned as 0, and
            // maxExceeded forces 0 regardless.
            return if (maxExceeded || benefitsLeft < 0) 0 else benefitsLeft
        }

    fun containsBenefit(id: String): Boolean {
        return this.benefits.any { it.id == id }
    }

    fun findBenefit(id: String): HeimdalBenefit? {
        return this.benefits.find { it.id == id }
    }

    fun isBenefitRedeemed(id: String): Boolean {
        return this.usedBenefits.any { it.benefitId == id }
    }

    fun isBenefitReserved(id: String): Boolean {
        return this.reservedBenefits.any { it.benefitId == id }
    }

    /**
     * True when any used benefit has a positive timestamp under 60,000 ms old; a timestamp of 0
     * counts as not being consumed.
     */
    fun hasCurrentlyBeingConsumedBenefits(): Boolean {
        return this.usedBenefits.filter { usedBenefit ->
            val usageTime = AppSettings.getBenefitLocalConsumptionTimestamp(
                this.id,
                usedBenefit.benefitId
            )
            // If usage time exists and was within the last 60 seconds
            usageTime > 0L && ((System.currentTimeMillis() - usageTime) < 60_000)
        }.count() > 0
    }
}
