// Stand-in for Peko (com.markodevcic.peko): requests runtime permissions through the resumed
// activity's result registry (ActivityCompat's request and results) and emits one result per
// permission as a Flow.
package com.markodevcic.peko

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

sealed class PermissionResult(val permission: String) {
    class Granted(permission: String) : PermissionResult(permission)
    sealed class Denied(permission: String) : PermissionResult(permission) {
        class NeedsRationale(permission: String) : Denied(permission)
        class DeniedPermanently(permission: String) : Denied(permission)
    }
    /** No activity was there to ask through, or the request was dismissed. */
    class Cancelled(permission: String) : PermissionResult(permission)
}

class PermissionRequester private constructor(private val context: Context) : Application.ActivityLifecycleCallbacks {
    private var resumed: WeakReference<Activity>? = null
    private var requests = 0

    fun request(vararg permissions: String): Flow<PermissionResult> = callbackFlow {
        val missing = permissions.filter {
            val granted = ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            if (granted) send(PermissionResult.Granted(it))
            !granted
        }
        // The stub needs a resumed ComponentActivity. Without one, it reports each missing
        // permission as Cancelled. Peko itself starts an activity of its own to ask for the
        // permissions.
        val activity = resumed?.get() as? ComponentActivity
        if (missing.isEmpty() || activity == null) {
            missing.forEach { send(PermissionResult.Cancelled(it)) }
            close()
            awaitClose()
            return@callbackFlow
        }
        val launcher = activity.activityResultRegistry.register("peko-${requests++}", ActivityResultContracts.RequestMultiplePermissions()) { results ->
            missing.forEach { p ->
                trySend(when {
                    results[p] == null -> PermissionResult.Cancelled(p)
                    results[p] == true -> PermissionResult.Granted(p)
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, p) -> PermissionResult.Denied.NeedsRationale(p)
                    else -> PermissionResult.Denied.DeniedPermanently(p)
                })
            }
            close()
        }
        launcher.launch(missing.toTypedArray())
        awaitClose { launcher.unregister() }
    }

    override fun onActivityResumed(activity: Activity) { resumed = WeakReference(activity) }
    override fun onActivityPaused(activity: Activity) { if (resumed?.get() === activity) resumed = null }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var instance: PermissionRequester? = null

        fun initialize(context: Context) {
            val app = context.applicationContext as Application
            instance = PermissionRequester(app).also { app.registerActivityLifecycleCallbacks(it) }
        }

        fun instance(): PermissionRequester = checkNotNull(instance) { "PermissionRequester.initialize(context) was not called" }
    }
}
