/*
 * Holds a pending CALL_PHONE request for `StoreDetailsFragment` together with the phone number to
 * dial. `proceed` asks for the permission and `grant` places the call. The fragment is held
 * weakly, so both steps do nothing once it is gone.
 */
package screens

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class StoreDetailsFragmentDoMakeCallPermissionRequest(target: StoreDetailsFragment, private val phone: String) : GrantableRequest {

    private val weakTarget: WeakReference<StoreDetailsFragment> = WeakReference(target)

    override fun cancel() {

    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Request code 0 is the code that reaches the fragment's `onRequestPermissionsResult`.
        target.requestPermissions(PERMISSION_DOMAKECALL, 0)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.doMakeCall(phone)
    }

}
