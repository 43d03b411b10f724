/*
 * Adapts a Throwable callback by forwarding each error, with the host, to the action's onErrAsync.
 */
package dk.telvetro.clubsalling

internal class SetCustomHostErrorHandler(
        private val setCustomHost: TestAction, private val host: BaseActivity<*>) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        setCustomHost.onErrAsync(err, host)
    }
}
