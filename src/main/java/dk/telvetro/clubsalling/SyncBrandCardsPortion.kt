/*
 * Syncs brand cards, then signals the change; any exception becomes a failed Result.
 */
package dk.telvetro.clubsalling

internal suspend fun syncBrandCardsPortion(
    onSyncDataPortionChanged: suspend () -> Unit
) = runCatching {
    AccountManager.syncBrandCardsAsync()
    onSyncDataPortionChanged()
}
