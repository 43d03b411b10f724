/*
 * Pairs a benefit and period with a nullable store, and defaults appUserId to AppSettings.userId
 * when the instance is created.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.AppSettings

data class BenefitDeactivationRequest (
    val benefitId: String,
    val benefitPeriodId: String,
    val storeId: String?,
    val appUserId: String = AppSettings.userId,
    val clipEndpoint: String = ""
)
