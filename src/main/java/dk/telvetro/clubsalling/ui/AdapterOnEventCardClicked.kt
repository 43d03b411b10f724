/*
 * Singleton object implementing (HeimdalEvent) -> Unit, so it can be passed wherever that callback
 * is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalEvent

internal object AdapterOnEventCardClicked : (HeimdalEvent) -> Unit {
    override fun invoke(it: HeimdalEvent) {
    }
}
