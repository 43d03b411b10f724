/*
 * A callback singleton whose invocation does nothing and returns Unit.
 */
package dk.telvetro.clubsalling.ui

object OpenSurpriseCallback : () -> Unit {
    override fun invoke() = Unit
}
