package dk.telvetro.clubsalling

/**
 * Major event; shares the benefitId key with MyBenefitActivated.
 */
class CSVIewMyBenefit(benefitId: String) : CSEvent(eventName = "MyBenefitViewed", category = "benefits", isMajor = true) {

    init {
        attrs["benefitId"] = benefitId
    }
}
