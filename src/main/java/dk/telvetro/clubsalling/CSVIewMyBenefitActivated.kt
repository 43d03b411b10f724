package dk.telvetro.clubsalling

/**
 * Same key and category as MyBenefitViewed; only the event name differs.
 */
class CSVIewMyBenefitActivated(benefitId: String) : CSEvent(eventName = "MyBenefitActivated", category = "benefits", isMajor = true) {

    init {
        attrs["benefitId"] = benefitId
    }
}
