/*
 * Keeps only the latest of rapid calls by restarting a delayed coroutine each time.
 */
package helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer() {

    private var job: Job? = null

    fun debounce(delayMs: Long = 500L, scope: CoroutineScope, func: suspend () -> Unit) {
        // Cancelling drops a func that is still waiting in its delay.
        job?.cancel()
        job = scope.launch {
            delay(delayMs)
            func()
        }
    }
}
