/*
 * Singleton object implementing (HeimdalBenefitPeriod) -> Unit, so it can be passed wherever that
 * callback is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod

internal object AdapterBenefitsMoreInfoClick: (HeimdalBenefitPeriod) -> Unit {
    override fun invoke(it: HeimdalBenefitPeriod) {

    }
}
