/*
 * Singleton object implementing (HeimdalInfoCard) -> Unit, so it can be passed wherever that
 * callback is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalInfoCard

internal object AdapterInfoCardClickListener : (HeimdalInfoCard) -> Unit {
    override fun invoke(it: HeimdalInfoCard) {
    }
}
