/*
 * Syncs periods, then signals the change; any exception becomes a failed Result.
 */
package dk.telvetro.clubsalling

internal suspend fun syncPeriodsPortion(
    onSyncDataPortionChanged: suspend () -> Unit
) = runCatching {
    AccountManager.syncPeriodsAsync()
    onSyncDataPortionChanged()
}
