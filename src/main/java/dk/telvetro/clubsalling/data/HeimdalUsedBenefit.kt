/*
 * Pairs a benefit ID with its period ID; both default empty.
 */
package dk.telvetro.clubsalling.data

data class HeimdalUsedBenefit(
	var benefitPeriodId: String = "",
	var benefitId: String = ""
)
