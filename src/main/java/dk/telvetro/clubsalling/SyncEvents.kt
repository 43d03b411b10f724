package dk.telvetro.clubsalling

/**
 * Syncs events, then calls onSyncDataPortionChanged; any failure is returned as a Result.
 */
suspend fun syncEvents(onSyncDataPortionChanged: suspend () -> Unit): Result<Unit> = runCatching {
    // This completes before the callback runs; if it throws, the failure is returned instead.
    AccountManager.syncEventsAsync()
    onSyncDataPortionChanged()
}
