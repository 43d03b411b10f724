/*
 * MyBenefitActivated event carrying the activated benefit's id under benefitId.
 */
package dk.telvetro.clubsalling

class CSVIewMyBenefitActivated(benefitId: String) : CSEvent(name = "MyBenefitActivated", category = "benefits", useNewCpEndpoint = true) {

    init {
        attrs["benefitId"] = benefitId
    }
}
