/*
 * Drives the login journey under Robolectric. It covers the landing and intro screens, the IDP web
 * sign-in with its PKCE code exchange, and the gender, birthday and favourite-store steps that
 * follow. Each test starts from Robo.backend() with AppSettings cleared and cookie consent
 * accepted, and tearDown closes activities, resets Backend and resyncs features. Helpers open
 * activities, drain the intents the app started and poll with Robo.until; signedIn chains
 * loginPage, web and Robo.browse to reach the first after-login step. Assertions read AppSettings
 * and the Backend's records as well as the screen.
 */
package dk.telvetro.clubsalling.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import api.idp.PKCSGenerator
import backend.Backend
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.ui.IDPLoginActivity
import dk.telvetro.clubsalling.ui.IDPLoginIntroActivity
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.PostLoginAddCardWizardActivity
import com.cookieinformation.mobileconsents.sdk.ui.ConsentsActivity
import com.cookieinformation.mobileconsents.sdk.ui.R as ConsentsR
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screens.IDPBirthdaySelectionFragment
import screens.IDPGenderSelectionFragment
import java.net.URL
import java.security.MessageDigest
import java.util.Base64
import java.util.Calendar

/** The login landing, IDP sign-in and the steps after sign-in, from the start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LoginTest {
    /**
     * The backend is prepared first, then settings are cleared, and only then is consent set, so
     * the clear cannot reset it.
     */
    @Before
    fun setUp() {
        Robo.backend()
        AppSettings.clear()
        AppSettings.cookieConsentAccepted = true
    }

    /**
     * Runs after every test, whether it passed or failed. Activities are closed before Backend is
     * reset, and AccountManager.syncFeatures then runs against the reset Backend.
     */
    @After
    fun tearDown() {
        Robo.closeAll()
        Backend.reset()
        AccountManager.syncFeatures()
    }

    /**
     * Every activity goes through Robo.open, by default with a plain explicit intent for cls; the
     * 1000 is passed to Robo.open as it stands.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(Robo.app, cls)): T =
        Robo.open(cls, intent, 1000)

    /** The activities the app started since the last call. */
    private fun started(): List<Intent> = generateSequence { shadowOf(Robo.app).nextStartedActivity }.toList()

    /**
     * An intent without a component maps to null, so it never equals a class name in the checks
     * below.
     */
    private fun names(intents: List<Intent>) = intents.map { it.component?.className }

    /** Whether the app starts [cls] within a while. */
    private fun starts(cls: Class<*>): Boolean = ArrayList<Intent>().let { seen -> Robo.until { seen += started(); cls.name in names(seen) } }

    /** The sign-in screen as the landing opens it for [email]. */
    private fun loginPage(email: String? = null) = open(IDPLoginActivity::class.java,
        Intent(Robo.app, IDPLoginActivity::class.java).apply { email?.let { putExtra("email", Uri.encode(it)) } })

    /**
     * Takes the first WebView anywhere under the decor view; first() throws, and so fails the
     * test, if the screen has none.
     */
    private fun web(activity: Activity) = Robo.views(activity.window.decorView).filterIsInstance<WebView>().first()

    /** [email] signed in through the IDP page, at the first after-login step. */
    private fun signedIn(email: String): IDPLoginActivity = loginPage(email).also {
        // Robo.browse runs the loaded IDP page. Sign-in counts as done once the gender step fills
        // loginFramentSlot, because the PKCE test sees userId stored by then.
        Robo.browse(web(it))
        assertTrue(Robo.until { it.getFragment(R.id.loginFramentSlot) is IDPGenderSelectionFragment })
    }

    /**
     * Matches by substring, so the text may be only part of a longer view text, such as a dialog
     * message with more lines.
     */
    private fun dialogShows(activity: Activity, text: String) = Robo.until { Robo.texts(activity).any { text in it } }

    @Test
    fun landingTextsCookieCanaryGuestAndRememberedEmail() {
        val main = open(MainActivity::class.java)
        // The login button may appear only after the landing has loaded, so the test polls until
        // Robo.find stops throwing.
        assertTrue(Robo.until { runCatching { Robo.find(main, "btnLogin") }.isSuccess })
        Robo.tap(main, "btnLogin")
        // The intro is built from the last intent started; calling started() also drains the
        // queue, so later checks see only new starts.
        val intro = open(IDPLoginIntroActivity::class.java, started().last())
        // The expected texts come from the loaded content for these keys rather than from
        // literals, so the check follows the content as served.
        val content = GeneralContentContainer.load().content.login.textContent
        assertTrue(Robo.texts(intro).containsAll(listOf("Login_S001_Title", "Login_S1001_Button", "Login_S1001_Link")
            .map { content.getContentString(it) }))

        Robo.tap(intro, "loginCookieIcon")
        assertTrue(starts(ConsentsActivity::class.java))
        // Functional accepted, marketing refused: ad personalization follows marketing.
        val popup = open(ConsentsActivity::class.java)
        // Finds the single consent row whose title starts with Functional and clicks the switch in
        // the same parent, leaving marketing off; single() fails on zero or several matches.
        Robo.views(popup.window.decorView).single { it.id == ConsentsR.id.consent_title && (it as TextView).text.startsWith("Functional") }
            .let { (it.parent as View).findViewById<CompoundButton>(ConsentsR.id.consent_state).performClick() }
        Robo.tap(popup, popup.getString(ConsentsR.string.accept_selected))
        val consent = { FirebaseAnalytics.getInstance(intro).consent }
        // Consent reaches FirebaseAnalytics only after a while, so the test waits for the
        // ad-personalization key first, then expects DENIED because marketing was refused.
        assertTrue(Robo.until { FirebaseAnalytics.ConsentType.AD_PERSONALIZATION in consent() })
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, consent()[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION])

        AppSettings.isCanaryUser = false
        // Six taps must leave the canary flag off; the seventh tap, just below, is the one that
        // turns it on.
        repeat(6) { Robo.tap(intro, "canaryToggleArea") }
        Robo.settle()
        assertFalse(AppSettings.isCanaryUser)
        Robo.tap(intro, "canaryToggleArea")
        // The expected commit id is read from the Backend's version.canary entry, so the dialog
        // must show the value the app fetched.
        val canary = Backend.state().getAsJsonObject("version").getAsJsonObject("canary")["CommitId"].asString
        assertTrue(dialogShows(intro, "You are a canary user Commit ID: $canary"))
        assertTrue(AppSettings.isCanaryUser)
        Robo.tap(intro, "OK")

        Robo.tap(intro, "btnGuest")
        // Guest mode starts MainActivity as the only new activity, sets the guest flag and
        // finishes the intro.
        assertEquals(listOf(MainActivity::class.java.name), names(started()))
        assertTrue(AppSettings.isGuestModeActive && intro.isFinishing)

        // A remembered e-mail fills the intro's field when the screen opens.
        AppSettings.emailRemember = "anna@example.com"
        val again = open(IDPLoginIntroActivity::class.java)
        assertEquals("anna@example.com", (Robo.find(again, "fieldEmail") as EditText).text.toString())
        Robo.tap(again, "btnLogin")
        // Settling first lets the login start arrive, so single() sees exactly one intent.
        Robo.settle()
        val login = started().single()
        assertEquals(IDPLoginActivity::class.java.name, login.component?.className)
        // The extra is Uri-encoded, so "@" arrives as "%40", the same encoding loginPage applies.
        assertEquals("anna%40example.com", login.getStringExtra("email"))
    }

    @Test
    fun invalidEmailIsRefused() {
        val intro = open(IDPLoginIntroActivity::class.java)
        (Robo.find(intro, "fieldEmail") as EditText).setText("anna@example")
        Robo.tap(intro, "btnLogin")
        // "anna@example" has no dot after the "@", and the intro refuses it with a dialog.
        assertTrue(dialogShows(intro, "Please type correct e-mail address to continue."))
        // Settling before the check makes sure that a late start of the login activity would still
        // be caught.
        Robo.settle()
        assertEquals(emptyList<Intent>(), started())
    }

    @Test
    fun signInWithPkceExchangesCodeAndStoresUser() {
        val login = loginPage("new.member@example.com")
        val url = Uri.parse(shadowOf(web(login)).lastLoadedUrl)
        assertEquals("new.member@example.com", url.getQueryParameter("email"))
        // The URL loaded into the WebView carries the e-mail and this install's id as query
        // parameters.
        assertEquals(AppSettings.installId, url.getQueryParameter("install_id"))
        // Recomputes the S256 challenge from the stored verifier (SHA-256 of its bytes, base64url
        // without padding), which must equal code_challenge in the URL.
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(AppSettings.pkcsVerifier!!.toByteArray()))
        assertEquals(challenge, url.getQueryParameter("code_challenge"))

        Robo.browse(web(login))
        assertTrue(Robo.until { login.getFragment(R.id.loginFramentSlot) is IDPGenderSelectionFragment })
        // After the exchange, userId holds the member's id from Backend, the account is linked and
        // a non-blank access token is kept.
        assertEquals(Backend.member("new.member@example.com")!!["id"].asString, AppSettings.userId)
        assertTrue(AppSettings.isAccountLinked && !AppSettings.pkcsAccessToken.isNullOrBlank())
    }

    @Test
    fun codeExchangeWithWrongVerifierShowsErrorDialog() {
        val login = loginPage("anna@example.com")
        // The verifier is swapped after the page has loaded, so the exchange sends a verifier that
        // does not match the challenge already in the URL.
        AppSettings.pkcsVerifier = PKCSGenerator.createVerifier().data // the verifier of another flow
        Robo.browse(web(login))
        // The error dialog is recognised by its request trace ID line, and the account stays
        // unlinked.
        assertTrue(dialogShows(login, "Request trace ID"))
        assertFalse(AppSettings.isAccountLinked)
        Robo.tap(login, "OK")
        // Dismissing the dialog starts the intro and finishes the login activity.
        assertEquals(listOf(IDPLoginIntroActivity::class.java.name), names(started()))
        assertTrue(login.isFinishing)
    }

    @Test
    fun cancelUrlAndWebErrorEndTheSignIn() {
        // Without an e-mail the IDP page asks for one; the user taps its Cancel link
        val login = loginPage()
        val page = shadowOf(web(login)).lastLoadedUrl
        // Without an e-mail, the URL is the idp_url string filled with the install id, followed by
        // "&" and further parameters.
        assertTrue(page.startsWith(String.format(Robo.app.getString(R.string.idp_url), AppSettings.installId) + "&"))
        // Fetches the page's HTML directly and pulls the cancel link's href with a regex; the !!
        // fails the test if the page has no such link.
        val cancel = Regex("id='cancel' href='([^']+)'").find(URL(page).readText())!!.groupValues[1]
        // The href is resolved against the page URL and handed to the WebViewClient. A true result
        // means the client took it, and the activity finishes without linking.
        assertTrue(shadowOf(web(login)).webViewClient.shouldOverrideUrlLoading(web(login), URL(URL(page), cancel).toString()))
        assertTrue(login.isFinishing)
        assertFalse(AppSettings.isAccountLinked)

        val again = loginPage("anna@example.com")
        val failing = shadowOf(web(again)).lastLoadedUrl
        // Simulates a refused connection for the loaded URL; the dialog text carries the
        // WebViewClient error code.
        shadowOf(web(again)).webViewClient.onReceivedError(web(again), WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", failing)
        assertTrue(dialogShows(again, "Login error: code ${WebViewClient.ERROR_CONNECT}"))
        Robo.tap(again, "OK")
        assertTrue(again.isFinishing)
    }

    @Test
    fun genderAndDialogBirthdaySentThenCardWizard() {
        val login = signedIn("new.member@example.com")
        Robo.tap(login, "btnGenderFemale")
        Robo.tap(login, "btnNext")
        assertTrue(Robo.until { login.getFragment(R.id.loginFramentSlot) is IDPBirthdaySelectionFragment })
        Robo.tap(login, "Pick your day")
        Robo.settle()
        (login.fragmentManager.findFragmentByTag("dpd") as DatePickerDialog).onDayOfMonthSelected(1990, Calendar.MAY, 17)
        Robo.tap(login, "mdtp_ok")
        Robo.tap(login, "btnNext")
        assertTrue(starts(PostLoginAddCardWizardActivity::class.java))
        val member = Backend.member("new.member@example.com")!!
        // Female is stored as "f" together with the date in yyyy-MM-dd form.
        assertEquals("f" to "1990-05-17", member["gender"].asString to member["dateOfBirth"].asString)
        assertTrue(AppSettings.postLoginTasksCompleted)
    }

    @Test
    fun skipsAndFavouriteStoreThenLinkedDashboard() {
        // The setting is changed while holding Backend.lock(), turning on favourite-store
        // collection before sign-in.
        synchronized(Backend.lock()) { Backend.state().getAsJsonObject("settings").addProperty("collectFavoriteStore", true) }
        Backend.setFeature("StoreboxFeature", false)
        val login = signedIn("skipper@example.com")
        Robo.tap(login, "btnSkipGender")
        assertTrue(Robo.until { login.getFragment(R.id.loginFramentSlot) is IDPBirthdaySelectionFragment })
        assertTrue(Robo.find(login, "btnNext").isEnabled) // the preselected date counts as chosen
        Robo.tap(login, "Skip")
        // The store list appears after the birthday skip; picking Aarhus stores its id "ss-2".
        assertTrue(Robo.until { Robo.texts(login).contains("Aarhus") })
        Robo.tap(login, "Aarhus")
        Robo.tap(login, "btnNext")
        assertTrue(starts(MainActivity::class.java))
        assertEquals("ss-2", AppSettings.favoriteStoreId)
        // Both skipped steps arrive as empty strings in the last userData request's fields.
        assertEquals(mapOf("gender" to "", "dateOfBirth" to ""),
            Backend.received("userData").last().getAsJsonObject("fields").entrySet().associate { it.key to it.value.asString })

        val main = open(MainActivity::class.java)
        // The shown navbar marks the dashboard of a linked member.
        assertTrue(Robo.until { main.findViewById<android.view.View>(R.id.viewNavbar).isShown })
    }
}
