/*
 * Forwards any error to the action's onErrAsync, together with the host screen.
 */
package dk.telvetro.clubsalling

class LoginAsUserErrorHandler(private val user: TestAction, private val host: BaseActivity<*>) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        user.onErrAsync(err, host)
    }
}
