/*
 * Keeps benefit periods, each holding benefits, stored as Gson JSON in
 * AppSettings.benefitsContainer; load rebuilds the list, lookups search it in memory, and save
 * writes it back.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings

data class BenefitPeriodsContainer (
        var periods:  MutableList<HeimdalBenefitPeriod> = mutableListOf<HeimdalBenefitPeriod>()
) {

    fun save() {
        val json = Gson().toJson(this)
        AppSettings.benefitsContainer = json
    }

    fun findById(periodId: String, benefitId: String): HeimdalBenefit? {

        // Returns null if either the period or the benefit id has no match.
        return this.periods.find { it.id == periodId }?.benefits?.find { it.id == benefitId }
    }

    fun findPeriod(id: String): HeimdalBenefitPeriod? {
        // A blank id matches the first period, so findPeriod("") returns periods[0], or null when
        // the list is empty.
        return this.periods.find { id.isBlank() || it.id == id }
    }

    companion object {

        fun load(): BenefitPeriodsContainer {

            return runCatching<BenefitPeriodsContainer> {

                // With BenefitFeature off, any stored JSON is ignored.
                if (!AccountManager.isFeatureEnabled("BenefitFeature")) {
                    BenefitPeriodsContainer()
                } else {
                    val json = AppSettings.benefitsContainer
                    if (json.isNotBlank())
                        Gson().fromJson(json, BenefitPeriodsContainer::class.java)!!
                    else
                        BenefitPeriodsContainer()
                }
            }
            .getOrElse { _ ->
                BenefitPeriodsContainer()
            }
        }
    }
}
