/*
 * Singleton object implementing (HeimdalBrandCard) -> Unit, so it can be passed wherever that
 * callback is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBrandCard

internal object AdapterOnBrandCardClicked : (HeimdalBrandCard) -> Unit {
    override fun invoke(it: HeimdalBrandCard) {
    }
}
