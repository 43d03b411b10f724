/*
 * Shows "Error: " plus the error's message on the host, then posts DeveloperItemsDataChangedEvent.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import kotlinx.coroutines.CoroutineScope

internal class ResetCustomHostErrorBlock(
        private val host: BaseActivity<*>,
        private val err: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message is concatenated as the text null.
        host.showMessage("Error: " + err.message)
        App.postEvent(DeveloperItemsDataChangedEvent())
    }
}
