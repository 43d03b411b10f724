package dk.telvetro.clubsalling.ui

import com.cookieinformation.mobileconsents.sdk.ui.UIConsentItem
import com.cookieinformation.mobileconsents.sdk.ui.UIConsentType
import com.google.firebase.analytics.FirebaseAnalytics
import dk.telvetro.clubsalling.AppSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reacts to the user making a choice (accept / reject) about the
 * cookie consent. On success it stores the choice in the app settings and
 * passes the matching consent decission to Firebase Analytics.
 *
 * @property activity the activity this collector is active in.
 */
internal class CookieConsentCollector(val activity: MainActivity) : FlowCollector<Result<List<UIConsentItem>>> {

	/**
	 * A failed result is ignored, so settings and Firebase consent stay as they were.
	 */
	override suspend fun emit(value: Result<List<UIConsentItem>>) {
		value.onSuccess {
			val consents = value.getOrThrow()

			// Set on any successful choice, even when every item is rejected.
			AppSettings.cookieConsentAccepted = true
			// A missing MARKETING or STATISTICS item counts as not accepted.
			AppSettings.cookieConsentMarketingAccepted =
				consents.find { it.type==UIConsentType.MARKETING }?.accepted==true
			AppSettings.cookieConsentStatisticalAccepted =
				consents.find { it.type==UIConsentType.STATISTICS }?.accepted==true



			// STATISTICS grants analytics storage and MARKETING grants ad storage and ad user
			// data. MARKETING also grants ad personalization. A missing type gives DENIED.
			val analyticsStorageConsentStatus = if (consents.any {
					it.type==UIConsentType.STATISTICS && it.accepted
				}) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
			val adStorageConsentStatus = if (consents.any {
					it.type==UIConsentType.MARKETING && it.accepted
				}) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
			val adUserDataConsentStatus = if (consents.any {
					it.type==UIConsentType.MARKETING && it.accepted
				}) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
			val adPersonalizationConsentStatus = if (consents.any {
					it.type==UIConsentType.MARKETING && it.accepted
				}) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED

			val consentMap = mapOf(
				FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStorageConsentStatus,
				FirebaseAnalytics.ConsentType.AD_STORAGE to adStorageConsentStatus,
				FirebaseAnalytics.ConsentType.AD_USER_DATA to adUserDataConsentStatus,
				FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adPersonalizationConsentStatus
			)
			// All four types are sent every time, replacing any earlier grant.
			FirebaseAnalytics.getInstance(activity).setConsent(consentMap)
			System.err.println(">>> CONSENT SET TO FB: $consentMap")
		}
	}
}
