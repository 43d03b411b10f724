/*
 * Singleton object implementing () -> Unit, so it can be passed as a no-argument callback.
 */
package dk.telvetro.clubsalling.ui

internal object AdapterOnMembershipCardClicked : () -> Unit {
    override fun invoke() {
    }
}
