/*
 * Supplies a singleton callback taking a HeimdalBenefitPeriod whose invoke ignores the period and
 * returns Unit.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

 internal object BenefitsMoreInfoClick : (HeimdalBenefitPeriod) -> Unit {
        override fun invoke(it: HeimdalBenefitPeriod) {
        }
}
