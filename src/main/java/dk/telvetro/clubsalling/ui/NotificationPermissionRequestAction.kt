/*
 * Launches a coroutine on SGUI that waits 500 ms. It then asks Peko for POST_NOTIFICATIONS and
 * passes each emitted result to PermissionResultCollector.
 */
package dk.telvetro.clubsalling.ui

import android.Manifest

import com.markodevcic.peko.PermissionRequester

import dk.telvetro.clubsalling.SGUI

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NotificationPermissionRequestAction: () -> Unit {
    override fun invoke() {
        // GlobalScope ties the coroutine to no lifecycle, and invoke returns before the request
        // starts.
        GlobalScope.launch(SGUI) {
            delay(500)
            PermissionRequester.instance()
                .request(Manifest.permission.POST_NOTIFICATIONS)
                .collect(PermissionResultCollector)
        }
    }
}
