/*
 * Shows a toast saying data was reset and the user randomized, then posts a QuitAllScreensEvent.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.QuitAllScreensEvent
import kotlinx.coroutines.CoroutineScope

internal class ResetAppDataCleanupErrorBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        App.toast("Data Reset, User Randomized")
        App.postEvent(QuitAllScreensEvent())
    }
}
