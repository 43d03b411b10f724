/*
 * Supplies a singleton callback taking a HeimdalBenefitPeriod; invoke ignores the period and
 * returns Unit.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

 internal object BenefitClickListener : (HeimdalBenefitPeriod) -> Unit {
            override fun invoke(it: HeimdalBenefitPeriod) {
            }
  }
