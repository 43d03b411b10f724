/*
 * Covers app start and bottom-bar navigation for guests and members, deep links carried as an
 * action query parameter, the minimum-version dialog, the session checks run on resume, and the
 * Deadswitch kill screen. setUp resets the backend and clears AppSettings, so each test starts
 * signed out. tearDown closes every opened activity, turns Deadswitch off and resyncs features.
 * main() opens MainActivity through Robo, optionally with a link as intent data, and Robo.opened
 * holds the opened activities so tests can pause, resume or destroy them. started() drains queued
 * intents and writes implicit ones as action and data, so URL checks can match them.
 */
package dk.telvetro.clubsalling.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import backend.Backend
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.ui.BrandsFragment
import dk.telvetro.clubsalling.ui.DashboardFragment
import dk.telvetro.clubsalling.ui.DeadswitchActivity
import dk.telvetro.clubsalling.ui.IDPLoginIntroActivity
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.MyDayPeridosListView
import dk.telvetro.clubsalling.ui.StoreboxCardsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import screens.ProfileFragment
import screens.benefits.MyDayAllPeriodsListFragment

/** Start, bottom navigation and deep links, version check, session checks, kill switch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartNavigationSessionTest {
    @Before
    fun setUp() {
        Robo.backend()
        AppSettings.clear()
    }

    @After
    fun tearDown() {
        Robo.closeAll()
        Backend.setFeature("Deadswitch", false)
        AccountManager.syncFeatures()
    }

    /**
     * Without a link, no intent is passed to Robo.open.
     */
    private fun main(link: String? = null) = Robo.open(MainActivity::class.java,
        link?.let { Intent(Robo.app, MainActivity::class.java).setData(Uri.parse(it)) })

    /** A member signed in as the login screens leave it: features synced, after-login tasks done. */
    private fun member(email: String = "anna@example.com") {
        Robo.signIn(email)
        AccountManager.syncFeatures()
        AppSettings.postLoginTasksCompleted = true
    }

    /** The activities the app started since the last call. */
    private fun started(): List<String> = generateSequence { shadowOf(Robo.app).nextStartedActivity }
        .map { it.component?.className ?: "${it.action} ${it.dataString}" }.toList()

    private fun shown(a: MainActivity) = a.getFragment(R.id.viewContentRoot)
    private fun navbar(a: MainActivity) = a.findViewById<BottomNavigationView>(R.id.viewNavbar)

    /**
     * Pauses and resumes the most recently opened activity so its resume-time checks run, then
     * gives their calls 1500 ms.
     */
    private fun resume() {
        Robo.opened.last().pause().resume()
        Robo.settle(1500)
    }

    /**
     * Waits up to 5000 ms for the account to unlink, ignoring until's own result. The activity
     * must then also be finishing and the login intro started.
     */
    private fun loggedOut(a: Activity): Boolean {
        Robo.until(5000) { !AppSettings.isAccountLinked }
        return !AppSettings.isAccountLinked && a.isFinishing && IDPLoginIntroActivity::class.java.name in started()
    }

    @Test
    fun startGuestDashboardOrMemberNavbar() {
        val guest = main()
        // The screen's texts are the failure message. A guest gets no navbar and sees the
        // dashboard.
        assertEquals(Robo.texts(guest).toString(), View.GONE, navbar(guest).visibility)
        assertTrue(shown(guest) is DashboardFragment)
        Robo.settle(1500)
        // The guest prompt must start at or below the bottom edge of the list.
        assertTrue("the guest prompt is below the list", guest.findViewById<View>(R.id.viewRefresher).bottom <= guest.findViewById<View>(R.id.textGuestTitle).top)
        val texts = Robo.views(guest.findViewById(R.id.viewPeriodsList)).filter { it is TextView && it.isShown }
        // Every visible text in the periods list must sit at or below the logo bar's bottom, in
        // window coordinates.
        assertTrue("the cards' texts start below the logo bar", texts.isNotEmpty() && texts.all {
            IntArray(2).also(it::getLocationInWindow)[1] >= guest.findViewById<View>(R.id.imageLogoRoot).bottom })
        Robo.tap(guest, "Sign in")
        assertTrue(IDPLoginIntroActivity::class.java.name in started())

        member()
        val linked = main()
        assertEquals(View.VISIBLE, navbar(linked).visibility)
        assertEquals(R.id.menu_navigation_home, navbar(linked).selectedItemId)
        assertTrue(shown(linked) is DashboardFragment)
        assertNotNull(navbar(linked).menu.findItem(R.id.menu_navigation_mygift))
        // Opening as a member must send an appInstalled report.
        assertTrue(Robo.until { Backend.received("appInstalled").isNotEmpty() })

        // Turning off ReceiptsAndGiftsFeature and resyncing removes the MyGift tab from a newly
        // opened activity.
        Backend.setFeature("ReceiptsAndGiftsFeature", false)
        AccountManager.syncFeatures()
        assertEquals(null, navbar(main()).menu.findItem(R.id.menu_navigation_mygift))
    }

    @Test
    fun tabsKeepTheirBackStacksAndDeepLinksSelectTabs() {
        member()
        val a = main()
        Robo.tap(a, "btnProfile")
        Robo.settle()
        assertTrue(shown(a) is ProfileFragment)
        Robo.tap(a, "MyDay")
        Robo.settle()
        assertTrue(shown(a) is MyDayAllPeriodsListFragment)
        Robo.tap(a, "Home")
        Robo.settle()
        // Each tab keeps its own back stack, so Home still shows Profile after a visit to MyDay.
        assertTrue("Home keeps its own stack", shown(a) is ProfileFragment)
        a.onBackPressed()
        Robo.settle()
        assertTrue(shown(a) is DashboardFragment)
        Robo.tap(a, "MyGift")
        Robo.settle()
        assertTrue(shown(a) is BrandsFragment)
        // Back from a tab other than Home returns to Home.
        a.onBackPressed()
        Robo.settle()
        assertEquals(R.id.menu_navigation_home, navbar(a).selectedItemId)
        assertTrue(shown(a) is DashboardFragment)

        val list = a.findViewById<MyDayPeridosListView>(R.id.viewPeriodsList)
        // When the list is scrolled away from home, re-tapping Home scrolls it home. Back does the
        // same before it does anything else.
        list.scrollToItem(3)
        Robo.settle()
        assertFalse(list.isAtHome())
        Robo.tap(a, "Home")
        Robo.settle(1000)
        assertTrue("re-tapping Home scrolls home", list.isAtHome())
        list.scrollToItem(3)
        Robo.settle()
        a.onBackPressed()
        Robo.settle(1000)
        assertTrue("back scrolls home first", list.isAtHome())
        Robo.tap(a, "btnProfile")
        Robo.settle()
        a.onBackPressed()
        Robo.settle()
        assertTrue("then back from Profile returns to the dashboard", shown(a) is DashboardFragment)

        val base = Backend.baseUrl()
        // Deep links are the base URL with an action parameter: mygift selects that tab, and
        // moremenu-cards opens the cards list.
        val gift = main("$base/?action=mygift")
        assertEquals(R.id.menu_navigation_mygift, navbar(gift).selectedItemId)
        assertTrue(shown(gift) is BrandsFragment)
        assertTrue(shown(main("$base/?action=moremenu-cards")) is StoreboxCardsFragment)
    }

    @Test
    fun guestSheetForAccountOnlyActionsOpensLoginIntro() {
        // A guest following the myday link gets a members-only sheet, and Sign in finishes
        // MainActivity and starts the login intro.
        val a = main("${Backend.baseUrl()}/?action=myday")
        assertTrue(Robo.texts(a).toString(), Robo.texts(a).contains("Members only"))
        Robo.tap(a, "Sign in")
        Robo.settle()
        assertTrue(a.isFinishing)
        assertTrue(IDPLoginIntroActivity::class.java.name in started())
    }

    @Test
    fun forcedUpdateDialogOpensStoreLink() {
        member()
        // The mismatch dialog must appear. Its positive button starts an intent carrying the
        // update URL and finishes the activity.
        Backend.setMinVersion("3.10")
        val a = main()
        val text = a.getString(R.string.Android_VersionMismatch)
        assertTrue(Robo.until { text in Robo.texts(a) })
        started()
        Robo.tap(a, "btnPositive")
        assertTrue(started().any { a.getString(R.string.url_update_app) in it })
        assertTrue(a.isFinishing)
    }

    @Test
    fun versionComparisonIsNumericPerPart() {
        member()
        val a = main()
        val text = a.getString(R.string.Android_VersionMismatch)
        for ((min, below) in listOf("3.3.6.491" to false, "3.3.6.50" to false, "3.3.5.999" to false, "3.3.10" to true,
            "3.3.6.492" to true, "4" to true)) {
            // Counts the dialog texts before each step, since earlier dialogs may still be
            // showing.
            val before = Robo.texts(a).count { it == text }
            Backend.setMinVersion(min)
            // Runs the check directly instead of waiting for a resume.
            a.versionCheckerPresenter.performVersionCheck()
            Robo.settle(800)
            assertEquals("min $min", below, Robo.texts(a).count { it == text } > before)
        }
    }

    @Test
    fun resumeChecksLogOutOnRisenCounterAnd401AndForcedLogout() {
        member()
        val a = main()
        assertTrue(AppSettings.isAccountLinked)
        // Raising the server's logout counter for the member makes the next resume log out.
        Backend.setLogoutCounter("anna@example.com", 1)
        resume()
        assertTrue("risen logout counter", loggedOut(a))

        // The second case starts from fresh server state.
        Backend.reset()
        member()
        val b = main()
        // A 401 from checkToken on resume logs out as well.
        Backend.failNext("GET", "identity/checkToken", 401, "UnauthorizedError")
        resume()
        assertTrue("checkToken 401", loggedOut(b))

        // With ForcedLogout on, a member whose profile has a gigyaUid stays, while an account with
        // an empty one is logged out. The first activity is destroyed so the second check runs on
        // a new one.
        Backend.setFeature("ForcedLogout", true)
        member()
        val anna = main()
        assertTrue("a member with a gigyaUid stays", AppSettings.isAccountLinked && !anna.isFinishing)
        Robo.opened.removeLast().pause().stop().destroy()
        member("ole@example.com")
        assertTrue("ForcedLogout with an empty gigyaUid", loggedOut(main()))
    }

    @Test
    fun expiredAccessTokenIsRefreshedElseReloginLogsOut() {
        // Access tokens live one second; no card checks run beside the calls under test.
        synchronized(Backend.lock()) { (Backend.state().get("settings") as JsonObject).addProperty("accessTokenSeconds", 1) }
        Backend.setFeature("StoreboxFeature", false)
        member()
        val a = main()
        val token = AppSettings.pkcsAccessToken
        // Sleeps past the token lifetime, so resume has to refresh the token. A new token with the
        // member still linked shows the refresh worked.
        Thread.sleep(2100)
        resume()
        assertNotEquals("refreshed through the IDP token endpoint", token, AppSettings.pkcsAccessToken)
        assertTrue(AppSettings.isAccountLinked && !a.isFinishing)

        Thread.sleep(2100)
        // After the second expiry the refresh fails with invalid_grant, so the MyGift tap brings
        // up the re-login dialog, and confirming it logs out.
        Backend.failNext("POST", "/idp/token", 400, "invalid_grant")
        Robo.tap(a, "MyGift")
        assertTrue("a failed refresh asks to sign in again", Robo.until { reLoginDialog() != null })
        reLoginDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(loggedOut(a))
    }

    /**
     * The latest showing MaterialDialog whose content mentions login required, ignoring case, or
     * null when there is none.
     */
    private fun reLoginDialog() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>()
        .lastOrNull { it.isShowing && it.contentView?.text?.contains("login required", true) == true }

    @Test
    fun deadswitchShowsKillScreenUntilToggleGoesOff() {
        member()
        main()
        // Destroys the first activity, so the Deadswitch flag is met by a freshly opened one.
        Robo.opened.removeLast().pause().stop().destroy()
        Backend.setFeature("Deadswitch", true)
        val a = main()
        // Finds the intent that started DeadswitchActivity, skipping the others. first() throws if
        // none was started.
        val intent = generateSequence { shadowOf(Robo.app).nextStartedActivity }
            .first { it.component?.className == DeadswitchActivity::class.java.name }
        // Opens the kill screen from that intent so its content and back handling can be checked.
        val kill = Robo.open(DeadswitchActivity::class.java, intent, 300)
        val texts = Robo.texts(kill)
        assertTrue(texts.toString(), "We are down for maintenance" in texts)
        assertTrue("The club is closed for a short while. Please try again later." in texts)
        assertEquals(View.VISIBLE, kill.findViewById<View>(R.id.membershipCard).visibility)
        kill.onBackPressedDispatcher.onBackPressed()
        a.onBackPressed()
        // Back is blocked on both screens, so neither finishes.
        assertFalse(kill.isFinishing || a.isFinishing)

        Backend.setFeature("Deadswitch", false)
        // Destroys the first opened activity. A new MainActivity opened with the flag off must
        // then make the kill screen finish.
        Robo.opened.removeAt(0).pause().stop().destroy()
        main()
        assertTrue(Robo.until { kill.isFinishing })
    }
}
