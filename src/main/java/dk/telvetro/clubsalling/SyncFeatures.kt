package dk.telvetro.clubsalling

/**
 * Syncs features, then calls onSyncDataPortionChanged.
 */
suspend fun syncFeatures(onSyncDataPortionChanged: suspend () -> Unit) {
    // Any exception here reaches the caller, and the callback never runs.
    AccountManager.syncFeaturesAsync()
    onSyncDataPortionChanged()
}
