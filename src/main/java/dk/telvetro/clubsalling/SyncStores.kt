package dk.telvetro.clubsalling

/**
 * Syncs stores, then calls onSyncDataPortionChanged; any failure is returned as a Result.
 */
suspend fun syncStores(onSyncDataPortionChanged: suspend () -> Unit): Result<Unit> = runCatching {
    // The callback runs only after this returns; a throw here becomes a failed Result.
    AccountManager.syncStoresAsync()
    onSyncDataPortionChanged()
}
