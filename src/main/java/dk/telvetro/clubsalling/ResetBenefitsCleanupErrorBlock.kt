package dk.telvetro.clubsalling

import kotlinx.coroutines.CoroutineScope

internal class ResetBenefitsCleanupErrorBlock(
        private val host: BaseActivity<*>,
        private val err: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.hideBlockingProgressDialog()
        // Falls back to the error's string form if it has no message.
        host.showMessage(err.message ?: err.toString())
    }
}
