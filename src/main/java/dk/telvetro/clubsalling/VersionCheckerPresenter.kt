/*
 * Checks the installed app version in two independent ways. If the trimmed version name differs
 * from the stored last-upgraded version, it reports the update to the backend and stores the new
 * version only after a successful reply. Separately, it fetches system info in the background.
 * When this build is below the backend's minimum Android version, it tells the view, whose dialog
 * opens the update link and finishes the activity.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.data.AppInstalledRequest
import dk.telvetro.clubsalling.ui.MessageDialog
import logic.VersionCheckerPresenterView
import org.jetbrains.anko.browse
import org.jetbrains.anko.doAsync
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@InjectViewState
class VersionCheckerPresenter : MvpPresenter<VersionCheckerPresenterView>() {

    fun performVersionCheck() {
        val lastUpgradedToVersion = AppSettings.lastUpgradedToVersion
        if (App.versionName.trim() != lastUpgradedToVersion) {
            reportAppUpdated()
        }

        // Runs apart from the update report above. An unsuccessful response simply skips the
        // minimum-version check.
        doAsync {
            val response = HeimdalBackend.clubSallingService.getSystemInfo().execute()
            if (response.isSuccessful) {
                val info = response.body()!!
                // The backend requires a newer app version than this build
                if (isBelow(App.versionName, info.minAndroidVersion)) {
                    // The response arrives on a background thread, so the view is notified from a
                    // coroutine launched on SGUI.
                    GlobalScope.launch(SGUI) {
                        viewState.onVersionMismatchDetected(info.minAndroidVersion)
                    }
                }
            }
        }
    }

    /** Compares dotted versions part by part as numbers, so "3.10" is above "3.9". */
    private fun isBelow(version: String, minVersion: String): Boolean {
        val own = version.trim().split('.').map { it.toIntOrNull() ?: 0 }
        val min = minVersion.trim().split('.').map { it.toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros. For "1.2" against "1.2.1", index 2 gives 0 - 1 =
        // -1, so the result is true. Non-numeric parts count as 0.
        for (i in 0 until maxOf(own.size, min.size)) {
            val d = own.getOrElse(i) { 0 } - min.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        // Every part is equal, for example "2.0" against "2", so the version is not below the
        // minimum.
        return false
    }

    private fun reportAppUpdated() {
        // This call does not wait for the coroutine, so the report may run at the same time as the
        // system-info request.
        GlobalScope.launch(SGIO) {
            try {
                val response = HeimdalBackend.clubSallingService.notifyFirstLoginAfterInstallOrAppUpdate(
                    AppInstalledRequest(AppSettings.userId)).execute()
                // Stored only when the call returns a success status. Any thrown error is swallowed and
                // leaves the old value in place.
                if (response.isSuccessful) AppSettings.lastUpgradedToVersion = App.versionName.trim()
            } catch (e: Throwable) { }
        }
    }

    fun showVersionMismatchResolutionDialog(host: BaseActivity<*>, minVersionCode: String) {
        MessageDialog().also {
            it.title = App.self.getString(R.string.Common_CS)
            it.details = App.self.getString(R.string.Android_VersionMismatch)

            // Closing the dialog sends the user to the update URL and finishes the host activity,
            // so the app cannot be used past this point.
            it.closeDialogListener = {
                closeAndOpenPlayStore(host)
            }

            it.show(host, R.layout.dialog_message, false)
        }
    }

    private fun closeAndOpenPlayStore(host: BaseActivity<*>)
    {
        host.browse(App.self.getString(R.string.url_update_app), false)
        host.finish()
    }
}
