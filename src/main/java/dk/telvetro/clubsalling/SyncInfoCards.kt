package dk.telvetro.clubsalling

/**
 * Syncs info cards, then calls onSyncDataPortionChanged.
 */
suspend fun syncInfoCards(onSyncDataPortionChanged: suspend () -> Unit) {
    // This is not wrapped in runCatching, so a failure here propagates and skips the callback.
    AccountManager.syncInfoCardsAsync()
    onSyncDataPortionChanged()
}
