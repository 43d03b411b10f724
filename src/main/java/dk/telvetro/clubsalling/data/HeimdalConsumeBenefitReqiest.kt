/*
 * Identifies which benefit and period to consume, for the current AppSettings user by default.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.AppSettings

data class HeimdalConsumeBenefitReqiest (val benefitId: String, val benefitPeriodId: String, val appUserId: String = AppSettings.userId)
