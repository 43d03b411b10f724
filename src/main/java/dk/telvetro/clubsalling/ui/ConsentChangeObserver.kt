/*
 * Suspends while ConsentChangeCollector collects ConsentsUISDK saved consent items.
 */
package dk.telvetro.clubsalling.ui

import com.cookieinformation.mobileconsents.sdk.ui.ConsentsUISDK

suspend fun observeConsentChanges() {
    ConsentsUISDK.savedItemsAsFlow.collect(ConsentChangeCollector)
}
