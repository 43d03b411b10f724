/*
 * Supplies a singleton no-argument callback whose invoke does no work and returns Unit.
 */
package dk.telvetro.clubsalling.ui

 internal object InstagramLinkListener : () -> Unit {
        override fun invoke() {
        }
}
