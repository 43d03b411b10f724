package dk.telvetro.clubsalling

import kotlinx.coroutines.CoroutineScope

internal class ResetBenefitsCleanupErrorBlock(
        private val host: BaseActivity<*>,
        private val err: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.hideBlockingProgressDialog()
        // Throws if the error has no message, because of the non-null assertion.
        host.showMessage(err.message!!)
    }
}
