package dk.telvetro.clubsalling

/**
 * Syncs general content, then calls onSyncDataPortionChanged; any failure is returned as a Result.
 */
suspend fun syncGeneralContent(onSyncDataPortionChanged: suspend () -> Unit): Result<Unit> = runCatching {
    // An exception from either step, including the callback, is returned as a failed Result.
    AccountManager.syncGeneralContentAsync()
    onSyncDataPortionChanged()
}
