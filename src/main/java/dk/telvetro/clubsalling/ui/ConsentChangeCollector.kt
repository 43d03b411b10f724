/*
 * Collects results of consent item lists and passes the user's choices on to Firebase Analytics
 * consent settings. A failed result only has its stack trace printed. A successful list is mapped
 * into a consent map and then applied with setConsent.
 */
package dk.telvetro.clubsalling.ui

import com.cookieinformation.mobileconsents.sdk.ui.UIConsentItem
import com.cookieinformation.mobileconsents.sdk.ui.UIConsentType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.FlowCollector

object ConsentChangeCollector : FlowCollector<Result<List<UIConsentItem>>> {
    override suspend fun emit(result: Result<List<UIConsentItem>>) {
        // printStackTrace returns a non-null Unit, so the elvis branch runs only when there is no
        // exception, and getOrThrow cannot throw there.
        result.exceptionOrNull()?.printStackTrace() ?: result.getOrThrow().let { items ->
            runCatching {
                System.err.println(">>> CONSENT CHANGE")
                // STATISTICS acceptance drives analytics storage, and MARKETING acceptance drives
                // all three ad types. For example, accepted STATISTICS plus unaccepted MARKETING
                // gives ANALYTICS_STORAGE GRANTED and the ad types DENIED. An empty list gives
                // DENIED everywhere.
                val consentMap =
                    mapOf<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
                        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to if (items.any { it.type == UIConsentType.STATISTICS && it.accepted }) GRANTED else DENIED,
                        FirebaseAnalytics.ConsentType.AD_STORAGE to if (items.any { it.type == UIConsentType.MARKETING && it.accepted }) GRANTED else DENIED,
                        FirebaseAnalytics.ConsentType.AD_USER_DATA to if (items.any { it.type == UIConsentType.MARKETING && it.accepted }) GRANTED else DENIED,
                        FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to if (items.any { it.type == UIConsentType.MARKETING && it.accepted }) GRANTED else DENIED,
                    )
                System.err.println(">>> CONSENT CHANGED >> $consentMap")
                // Failures while building the map or setting consent are caught and printed, so
                // emit does not throw to the collecting flow.
                Firebase.analytics.setConsent(consentMap)
            }.getOrElse { it.printStackTrace() }
        }
    }
}
