/*
 * Robolectric tests that sign a member in, open activities by intent and check four things: what
 * reaches Backend's analytics log and FirebaseAnalytics, the once-a-day AppActivated event, the
 * notification permission sheet, and whether screens either finish at once or render their
 * fragment. Every test starts from Robo.backend() and cleared AppSettings, and tearDown calls
 * Robo.closeAll. main() is the shared entry: it signs in, syncs features and sets
 * postLoginTasksCompleted, in that order, before MainActivity is opened.
 */
package dk.telvetro.clubsalling.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.emarsys.Emarsys
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.ui.BrandActivity
import dk.telvetro.clubsalling.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Analytics, push, the developer menu and the activities nothing starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AnalyticsPushDevActivitiesTest {
    /**
     * A getter, so each read calls getInstance again rather than holding an instance across tests.
     * Its events are read as (name, Bundle) pairs.
     */
    private val firebase get() = FirebaseAnalytics.getInstance(Robo.app)

    /**
     * Runs before every test: Backend is set up afresh and settings are cleared, so no sign-in or
     * timestamp carries over from an earlier test.
     */
    @Before
    fun setUp() {
        Robo.backend()
        AppSettings.clear()
    }

    @After
    fun tearDown() = Robo.closeAll()

    /**
     * Resolves the activity class from the intent's component name, so the intent must be explicit
     * or the !! throws. ms is handed on to Robo.open (1500 unless given), and the result is cast
     * unchecked to the caller's T.
     */
    private fun <T : Activity> open(intent: Intent, ms: Long = 1500): T =
        @Suppress("UNCHECKED_CAST")
        (Robo.open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent, ms) as T)

    /**
     * Builds an explicit ACTION_VIEW intent for a class in the ui package, named by its simple
     * name. For example, intent("MainActivity") targets dk.telvetro.clubsalling.ui.MainActivity.
     */
    private fun intent(cls: String) = Intent(Intent.ACTION_VIEW).setClassName(Robo.app, "dk.telvetro.clubsalling.ui.$cls")

    /** Anna signed in as the login screens leave her, on MainActivity. */
    private fun main(): MainActivity {
        // All three steps run before the activity is built, so MainActivity starts with features
        // and the post-login flag already set. It gets 3000 rather than the default 1500.
        Robo.signIn()
        AccountManager.syncFeatures()
        AppSettings.postLoginTasksCompleted = true
        return open(intent("MainActivity"), 3000)
    }

    /**
     * Matches a recorded analytics request by name in either of two shapes: under query (endpoint
     * cp/sendUserEvent) or under data (endpoint sendUserEvent). The ?. only covers an absent name
     * key.
     */
    private fun events(name: String) = Backend.received("analytics").filter { it.getAsJsonObject("query").get("name")
        ?.asString == name || it.getAsJsonObject("data").get("name")?.asString == name }

    @Test
    fun eventsReachTheBackendWithTheirAttributesAndFirebaseWhileItsToggleIsOn() {
        val a = main()
        // Counted before the tap, so drop(before) below inspects only the Firebase events logged
        // after it.
        val before = firebase.events.size
        Robo.tap(a, "MyBenefits")
        assertTrue(Robo.until { events("MyBenefitsTabViewed").isNotEmpty() })
        val tab = events("MyBenefitsTabViewed").single()
        assertEquals("cp/sendUserEvent", tab.get("endpoint").asString)
        assertEquals("navbar", tab.getAsJsonObject("query").get("category").asString)
        assertEquals("u-anna", tab.get("appUserId").asString)
        val page = firebase.events.drop(before).last { it.first == "screen_view" }.second
        assertEquals("ms-anna", page.getString("user_id"))
        assertEquals("ms-anna", page.getString("tracking_id"))
        assertEquals("clubsalling", page.getString("format"))

        open<BrandActivity>(BrandActivity.createIntent(a, "br-glow"))
        assertTrue(Robo.until { events("brandScreenOpening").isNotEmpty() })
        val brand = events("brandScreenOpening").single()
        assertEquals("sendUserEvent", brand.get("endpoint").asString)
        assertEquals("br-glow", brand.getAsJsonObject("data").get("brandId").asString)
        assertEquals("brands", brand.getAsJsonObject("data").get("category").asString)

        // With the feature off and features re-synced, the backend still receives MyDayTabViewed,
        // but the Firebase event count taken after the sync must not change.
        Backend.setFeature("SendFirebaseAnalyticsEvents", false)
        AccountManager.syncFeatures()
        val off = firebase.events.size
        Robo.tap(a, "MyDay")
        assertTrue(Robo.until { events("MyDayTabViewed").isNotEmpty() })
        assertEquals(off, firebase.events.size)
    }

    @Test
    fun theAppActivatedEventGoesOutOnceADay() {
        main()
        // Drives the first opened activity through pause and resume, then settles so any
        // AppActivated request reaches Backend before counting.
        val resume = { Robo.opened[0].pause().resume(); Robo.settle(1500) }
        assertEquals(1, events("AppActivated").size)
        resume()
        assertEquals(1, events("AppActivated").size)
        // Worked example: moving the last-sent stamp back 23 h keeps it under a day, so no second
        // event is sent. A further 2 h makes 25 h, and the next resume sends the second.
        AppSettings.lastAppActivatedEventSentTs -= 23 * 3600_000L
        resume()
        assertEquals(1, events("AppActivated").size)
        AppSettings.lastAppActivatedEventSentTs -= 2 * 3600_000L
        resume()
        assertEquals(2, events("AppActivated").size)
    }

    @Test
    fun firebaseIsSetUpAndTheNotificationSheetsAllowAsksForThePermissionAndDenyClosesIt() {
        assertEquals("clubsalling", FirebaseApp.getInstance().options.projectId)
        val a = main()
        // No Google Play services here: MainActivity asks for no push token, so Emarsys is given none.
        assertNull(Emarsys.push.pushToken)
        // Each round taps Home up to 4 times, settling 1600 ms after each, until the sheet with
        // Allow is shown. No system permission request may exist before the answer.
        for (answer in listOf("Not now", "Allow")) {
            assertTrue(answer, (1..4).any { Robo.tap(a, "Home"); Robo.settle(1600); "Allow" in Robo.texts(a) })
            assertNull(shadowOf(a).lastRequestedPermission)
            Robo.tap(a, answer)
            Robo.settle(1000)
            assertFalse("Allow" in Robo.texts(a))
            AppSettings.customClockShiftTs = System.currentTimeMillis() + 31 * 24 * 3600_000L // asked again after 30 days
        }
        // Only Allow asks the system: after Not now, lastRequestedPermission was still null at the
        // start of the second round, and the final request names POST_NOTIFICATIONS alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(a).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun theDeveloperMenuClosesAtOnce() {
        // With dev support unavailable, both screens must be finishing right after creation and
        // hold no fragment.
        assertFalse(AppSettings.isDevSupportShouldBeAvailable())
        for (cls in listOf("DeveloperActivity", "AppFeaturesActivity")) {
            val a = open<Activity>(intent(cls))
            assertTrue(cls, a.isFinishing)
            assertTrue(cls, (a as FragmentActivity).supportFragmentManager.fragments.isEmpty())
        }
    }

    @Test
    fun eachActivityNothingStartsShowsItsScreenWhenStartedByItsIntent() {
        val a = main()
        val screens = mapOf(
            intent("BrandsActivity") to "BrandsFragment", BrandActivity.createIntent(a, "br-glow") to "BrandFragment",
            intent("BrandsConditionsActivity") to "BrandsConditionsFragment",
            intent("BenefitTermsActivity") to "BenefitTermsFragment", intent("PeriodTermsActivity") to "MyDayTermsFragment",
            intent("AppTermsActivity") to "AppTermsFragment", intent("MyBenefitsActivity") to "MyBenefitsFragment")
        // Each explicit intent is opened on its own. The fragment in viewMainScreenRoot must match
        // the mapped simple name and show some text.
        for ((intent, fragment) in screens) {
            Robo.app.packageManager.getActivityInfo(intent.component!!, 0) // declared in the manifest, or this throws
            val screen = open<BaseActivity<*>>(intent)
            assertFalse(screen.isFinishing)
            assertEquals(fragment, screen.getFragment(R.id.viewMainScreenRoot)?.javaClass?.simpleName)
            assertTrue(fragment, Robo.texts(screen).isNotEmpty())
            // For the app terms, the WebView's content is read through Robo.browse and checked by
            // its opening words.
            if (fragment == "AppTermsFragment")
                assertTrue(Robo.browse(screen.findViewById(R.id.termsWebView))!!.startsWith("Terms of the app The app shows"))
        }
    }
}
