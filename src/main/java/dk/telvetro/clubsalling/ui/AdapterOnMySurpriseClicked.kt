/*
 * Singleton object implementing (MySurprise) -> Unit, so it can be passed wherever that callback
 * is expected.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.MySurprise

internal object AdapterOnMySurpriseClicked : (MySurprise) -> Unit {
    override fun invoke(it: MySurprise) {
    }
}
