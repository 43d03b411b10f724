/*
 * Singleton object implementing (HeimdalBrandInfo) -> Unit, so it can be passed wherever that
 * callback is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBrandInfo

internal object AdapterOnActiveBrandClicked : (HeimdalBrandInfo) -> Unit {
    override fun invoke(it: HeimdalBrandInfo) {
    }
}
