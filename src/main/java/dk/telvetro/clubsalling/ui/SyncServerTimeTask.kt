/*
 * A function object run with an Anko async context. It calls the time endpoint synchronously on
 * the calling thread, then switches to SGUI to store the result in AppSettings.customClockShiftTs.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.SGUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoAsyncContext

object SyncServerTimeTask : (AnkoAsyncContext<MainActivity>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<MainActivity>) {
        val result = HeimdalBackend
                        .clubSallingService
                        .getTime()
                        .execute()

        GlobalScope.launch(SGUI) {
            when {
                result.isSuccessful -> {
                    // If a successful response lacks a body or datetime, the device's current time
                    // is stored instead. Unsuccessful responses leave the setting untouched.
                    val serverDt = result.body()?.datetime?.time
                    val customServerDt = serverDt ?: System.currentTimeMillis()
                    AppSettings.customClockShiftTs = customServerDt
                }
            }
        }
    }
}
