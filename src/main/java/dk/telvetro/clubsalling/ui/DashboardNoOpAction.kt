/*
 * A zero-argument callback whose invocation deliberately performs no work.
 */
package dk.telvetro.clubsalling.ui

object DashboardNoOpAction: () -> Unit {
    override fun invoke() {
    }
}
