/*
 * Supplies a singleton two-argument callback taking a benefit period and a benefit. Invoke reads
 * neither argument and returns Unit, so calling it triggers no action.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

internal object BenefitCardClickListener : (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit {
       override fun invoke(it: HeimdalBenefitPeriod, it1: HeimdalBenefit) {
        }
}
