// Stand-in for the PermissionsDispatcher runtime library (permissions.dispatcher): the annotation,
// request interface and checks that the generated dispatcher sources in screens/ use.
package permissions.dispatcher

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NeedsPermission(vararg val value: String)

interface GrantableRequest {
    fun proceed()
    fun cancel()
    fun grant()
}

object PermissionUtils {
    fun hasSelfPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun verifyPermissions(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
