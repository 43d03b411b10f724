/*
 * MyBenefitViewed event carrying the viewed benefit's id under benefitId.
 */
package dk.telvetro.clubsalling

class CSVIewMyBenefit(benefitId: String) : CSEvent(name = "MyBenefitViewed", category = "benefits", useNewCpEndpoint = true) {

    init {
        attrs["benefitId"] = benefitId
    }
}
