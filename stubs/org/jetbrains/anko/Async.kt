// Stand-in for Anko Commons (org.jetbrains.anko) async helpers: doAsync runs the task on a shared
// background pool; the task's context holds the receiver only weakly.
package org.jetbrains.anko

import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val pool = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())
private val crashLogger = { t: Throwable -> t.printStackTrace() }

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = crashLogger, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return pool.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            exceptionHandler?.invoke(t)
        }
    }
}
