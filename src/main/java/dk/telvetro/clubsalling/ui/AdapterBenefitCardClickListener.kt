/*
 * Singleton object implementing (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit, so it can be
 * passed wherever that two-argument callback type is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

internal object AdapterBenefitCardClickListener : (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit {
    override fun invoke(period: HeimdalBenefitPeriod, benefit: HeimdalBenefit) {
    }
}
