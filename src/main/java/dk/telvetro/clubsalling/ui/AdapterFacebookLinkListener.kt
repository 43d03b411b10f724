/*
 * Singleton object implementing () -> Unit, so it can be passed as a no-argument callback.
 */
package dk.telvetro.clubsalling.ui

internal object AdapterFacebookLinkListener: () -> Unit {
    override fun invoke() {
    }
}
