/*
 * Singleton object implementing (HeimdalBenefitPeriod) -> Unit, so it can be passed wherever that
 * callback is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

internal object AdapterBenefitClickListener : (HeimdalBenefitPeriod) -> Unit {
    override fun invoke(it: HeimdalBenefitPeriod) {
    }
}
