/*
 * Shows the screen people see before signing in. The landing fragment's callbacks open the login
 * screen, start guest mode, close the activity or reopen the cookie-consent popup. On creation the
 * activity applies the login theme, shows the landing fragment and asks the version-checker
 * presenter to check the app version; a mismatch comes back through onVersionMismatchDetected. It
 * also starts a background feature sync and shows the consent popup if consent was never recorded.
 * The popup's choices are saved in AppSettings and passed on as Firebase Analytics consent.
 */
package dk.telvetro.clubsalling.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.cookieinformation.mobileconsents.sdk.ui.ConsentsUISDK
import com.cookieinformation.mobileconsents.sdk.ui.UIConsentType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.VersionCheckerPresenter
import dk.telvetro.clubsalling.data.DataCollectionScreens
import dk.telvetro.clubsalling.databinding.ActivityIdpLoginBinding
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView
import logic.VersionCheckerPresenterView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.intentFor
import screens.IDPLoginLandingFragment

class IDPLoginIntroActivity :
    BaseActivity<ActivityIdpLoginBinding>(ActivityIdpLoginBinding::inflate),
    ScratchpadPresenterView, VersionCheckerPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    @InjectPresenter
    lateinit var versionCheckerPresenter: VersionCheckerPresenter

    private var pendingDataCollectionScreens: DataCollectionScreens = DataCollectionScreens()

    /**
     * Lazy, so every displayHome call reuses one fragment instance with its callbacks already
     * wired.
     */
    private val fragmentLanding: IDPLoginLandingFragment by lazy {
        IDPLoginLandingFragment().apply {
            onPerformLoginClick = {
                displayLoginForm(it)
            }
            onCancelLogin = {
                finish()
            }
            onPerformGuestModeClick = {
                onActivateGuestMode()
            }
            onCookieClicked = {
                displayCookieConsent()
            }
        }
    }

    /**
     * The guest flag is set before MainActivity starts, so it is already true when that screen
     * reads it.
     */
    private fun onActivateGuestMode() {
        AppSettings.isGuestModeActive = true
        val intent = intentFor<MainActivity>()
        // The intent is started from App.self, which is not an Activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.self.startActivity(intent)
        // Finishing removes this intro screen from the back stack, so Back does not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the inflated views pick up the login theme.
        setTheme(R.style.AppTheme_Login)
        super.onCreate(savedInstanceState)
        displayHome()
        // Returns nothing here; a mismatch arrives later through onVersionMismatchDetected.
        versionCheckerPresenter.performVersionCheck()
        syncServerFeatures()
        if (!AppSettings.cookieConsentAccepted) {
            displayCookieConsent()
        }
    }

    private fun syncServerFeatures() {
        // The sync runs on a background thread and its result is not awaited, so the landing
        // screen shows without waiting for it.
        doAsync {
            AccountManager.syncFeatures()
        }
    }

    override fun onVersionMismatchDetected(minVersionCode: String) {
        versionCheckerPresenter.showVersionMismatchResolutionDialog(this, minVersionCode)
    }

    fun displayHome() {
        setFragment(slot = R.id.loginFramentSlot, fragment = fragmentLanding, replace = true)
    }

    fun displayLoginForm(email: String) {
        // The prefilled email is passed under the "email" extra key.
        val intent = intentFor<IDPLoginActivity>("email" to email).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        App.self.startActivity(intent)
        finish()
    }

    private fun displayCookieConsent() {
        // Inside the coroutine lambdas `this` is the CoroutineScope, so the Activity is captured
        // here for the popup and for Firebase.
        val self = this
        runCatching {
            lifecycleScope.launch {
                // Each emitted result is handled separately, and only successes change anything.
                // For example, if statistics is accepted and marketing declined, analytics storage
                // becomes GRANTED and the three ad types become DENIED.
                ConsentsUISDK.showPrivacyPopup(self).collect {
                    it.onSuccess {
                        AppSettings.cookieConsentAccepted = true
                        // find takes the first matching entry; if a category is missing from the
                        // result, its setting becomes false.
                        AppSettings.cookieConsentMarketingAccepted = it.find { it.type == UIConsentType.MARKETING }?.accepted ?: false
                        AppSettings.cookieConsentStatisticalAccepted = it.find { it.type == UIConsentType.STATISTICS }?.accepted ?: false

                        // Map the accepted consent categories onto Firebase consent settings
                        val consentMap = mapOf<ConsentType, ConsentStatus>(
                            ConsentType.ANALYTICS_STORAGE to if(it.any { it.type == UIConsentType.STATISTICS && it.accepted }) ConsentStatus.GRANTED else ConsentStatus.DENIED,
                            ConsentType.AD_STORAGE to if(it.any { it.type == UIConsentType.MARKETING && it.accepted }) ConsentStatus.GRANTED else ConsentStatus.DENIED,
                            ConsentType.AD_USER_DATA to if(it.any { it.type == UIConsentType.MARKETING && it.accepted }) ConsentStatus.GRANTED else ConsentStatus.DENIED,
                            ConsentType.AD_PERSONALIZATION to if(it.any { it.type == UIConsentType.MARKETING && it.accepted }) ConsentStatus.GRANTED else ConsentStatus.DENIED
                        )
                        FirebaseAnalytics.getInstance(self).setConsent(consentMap)
                        System.err.println(">>> CONSENT SET TO FB: $consentMap")
                    }
                }
            }
        }
    }
}
