/*
 * Collects permission results and opens the app's permission settings only for NeedsRationale or
 * DeniedPermanently. Granted results and any other outcome are ignored.
 */
package dk.telvetro.clubsalling.ui

import com.markodevcic.peko.PermissionResult

import dk.telvetro.clubsalling.App

import kotlinx.coroutines.flow.FlowCollector

object PermissionResultCollector: FlowCollector<PermissionResult> {
    override suspend fun emit(value: PermissionResult) {
        val openSettings = value is PermissionResult.Denied.NeedsRationale || value is PermissionResult.Denied.DeniedPermanently
        if (openSettings) App.openAppPermissions()
    }
}
