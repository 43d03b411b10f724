/*
 * Gates a phone call from StoreDetailsFragment behind CALL_PHONE. If the permission is already
 * held, the check runs doMakeCall at once; otherwise it parks a request and asks the system. The
 * result handler grants the parked request only when every result came back granted.
 */
@file:JvmName("StoreDetailsFragmentPermissionsDispatcher")

package screens

import android.content.Context
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val PERMISSION_DOMAKECALL = arrayOf(android.Manifest.permission.CALL_PHONE)

private const val REQUEST_DOMAKECALL = 0

/**
 * This single slot is shared by all fragment instances, so a second request made before the result
 * arrives replaces the first.
 */
private var PENDING_DOMAKECALL: GrantableRequest? = null

fun StoreDetailsFragment.doMakeCallWithPermissionCheck(phone: String) {
    if (PermissionUtils.hasSelfPermissions(requireActivity() as Context, *PERMISSION_DOMAKECALL)) {
        doMakeCall(phone)
    } else {
        PENDING_DOMAKECALL = StoreDetailsFragmentDoMakeCallPermissionRequest(this, phone)
        requestPermissions(PERMISSION_DOMAKECALL, REQUEST_DOMAKECALL)
    }
}

fun StoreDetailsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOMAKECALL -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_DOMAKECALL?.grant()
            }
            // The slot is cleared even on denial, so a later result cannot grant a stale call.
            PENDING_DOMAKECALL = null
        }
    }
}
