package dk.telvetro.clubsalling

/**
 * Syncs benefits, then calls onSyncDataPortionChanged; any failure is returned as a Result.
 */
suspend fun syncBenefits(onSyncDataPortionChanged: suspend () -> Unit): Result<Unit> = runCatching {
    // If this throws, the callback is skipped and a failed Result is returned.
    AccountManager.syncBenefitsAsync()
    onSyncDataPortionChanged()
}
