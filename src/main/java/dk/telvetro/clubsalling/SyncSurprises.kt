package dk.telvetro.clubsalling

/**
 * Syncs surprises, then calls onSyncDataPortionChanged; any failure is returned as a Result.
 */
suspend fun syncSurprises(onSyncDataPortionChanged: suspend () -> Unit): Result<Unit> = runCatching {
    // The callback runs only after this completes; a throw here skips it.
    AccountManager.syncSurprisesAsync()
    onSyncDataPortionChanged()
}
