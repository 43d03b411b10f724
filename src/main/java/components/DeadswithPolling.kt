/*
 * Runs one background coroutine that polls the "Deadswitch" feature flag and keeps
 * DeadswitchActivity open while it is on and closed while it is off. The cached flag in
 * AppSettings is acted on first, before any sync, and each fresh result is written back to it. UI
 * work switches onto SGUI, and stopPolling cancels the job.
 */
package components

import android.content.Context
import android.content.Intent
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.ui.DeadswitchActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeadswithPolling {
    /**
     * 2*60*1000 = 120000 ms, so two minutes pass between checks.
     */
    private const val pollingInterval = 2*60*1000L
    private var deadswitchPollingJob: Job? = null

    fun startPolling(context: Context) {
        deadswitchPollingJob = GlobalScope.launch(SGIO) {
            if (AppSettings.isDeadswitchEnabled) {
                showDeadswitch(context)
            }

            if (!isActive) return@launch
            AccountManager.syncFeaturesAsync()
            while (true) {
                val featureEnabled = AccountManager.isFeatureEnabled("Deadswitch")
                AppSettings.isDeadswitchEnabled = featureEnabled
                when (featureEnabled) {
                    true -> showDeadswitch(context)
                    false -> withContext(SGUI) { DeadswitchActivity.close() }
                }
                delay(pollingInterval)

                // Stops before the next sync once the job has been cancelled.
                if (!isActive) return@launch
                AccountManager.syncFeaturesAsync()
            }
        }
    }

    private suspend fun showDeadswitch(context: Context) {
        // Launches only when no instance exists, so repeated polls don't stack activities;
        // NEW_TASK is needed because the context need not be an Activity.
        if (DeadswitchActivity.instance == null) {
            withContext(SGUI) {
                val intent = Intent(context, DeadswitchActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }

    fun stopPolling() {
        deadswitchPollingJob?.cancel()
        deadswitchPollingJob = null
    }
}
