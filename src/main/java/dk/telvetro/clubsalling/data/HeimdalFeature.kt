/*
 * Describes one tenant's feature toggle, enabled separately for iOS and Android, with optional
 * extra data; the companion constants are feature names to compare with name.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

/**
 * toggleData has no default, so each construction must pass it, even as null.
 */
data class HeimdalFeature(
    var tenantId: Int = 0,
    var name: String = String.Empty,
    var isEnabledForIos: Boolean = false,
    var isEnabledForAndroid: Boolean = false,
    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),
    var toggleData: HeimdalFeatureToggleData?
) {
    companion object {
        const val ZENDESK = "ZendeskFeature"
        const val ZENDESK_BUBBLE = "ZendeskChatBubble"
        const val FORCED_LOGOUT = "ForcedLogout"
        const val GIGYA_LOGIN = "GigyaLoginFeature"
        const val GOOGLEANALYTICS = "SendFirebaseAnalyticsEvents"
        const val BENEFITS = "BenefitFeature"
        const val DEADSWITCH = "Deadswitch"
        const val RECEIPTS_AND_GIFTS = "ReceiptsAndGiftsFeature"
        const val STOREBOX = "StoreboxFeature"
    }
}
