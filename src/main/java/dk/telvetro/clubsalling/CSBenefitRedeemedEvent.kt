/*
 * Event "benefitRedeeming" in category "benefits", storing the id under usedBenefitID.
 */
package dk.telvetro.clubsalling

class CSBenefitRedeemedEvent(benefitId: String) : CSEvent("benefitRedeeming", "benefits") {
    init {
        attrs["usedBenefitID"] = benefitId
    }
}
