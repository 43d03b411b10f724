/*
 * Robolectric tests of the Home dashboard list (MyDayPeridosListView) and the My Benefits pager,
 * driven through real activities against Backend's state. home() signs in, sets
 * postLoginTasksCompleted and waits until the synced list holds an events row. benefitsTab()
 * continues to the MyBenefits tab and returns the pager, and page() selects a page by benefit id
 * and finds it by view tag. The tests then read reservations back from Backend through reserved(),
 * force request failures with Backend.failNext, or call setData and setDataWorker directly to pin
 * the section order.
 */
package dk.telvetro.clubsalling.jobs

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Backend
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalContent
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalEventsStore
import dk.telvetro.clubsalling.data.HeimdalGenericBrand
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalInfoCardLayoutType
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.SallingStore
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ui.BenefitPeriodTermsActivity
import dk.telvetro.clubsalling.ui.IDPLoginActivity
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.MyBenefitView
import dk.telvetro.clubsalling.ui.MyBenefitsPagerView
import dk.telvetro.clubsalling.ui.MyDayPeridosListView
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.ActiveBrandListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.BenefitListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.BrandCardsListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.EventsListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.GenericBrandListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.HalfInfoCardPairListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.InfoCardListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.PeriodListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.StoreListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screens.ProfileFragment
import java.util.Date

/** The home dashboard and My Benefits, run from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class DashboardBenefitsTest {
    @Before
    fun setUp() {
        Robo.backend()
        AppSettings.clear()
    }

    /**
     * Returns the member's reservation entry for benefitId, or null when the reserved array is
     * absent or has no entry with that id. The !! throws if Backend has no such member. Activation
     * tests compare this value before and after a tap.
     */
    private fun reserved(benefitId: String) = Backend.member("anna@example.com")!!.getAsJsonArray("reserved")
        ?.map { it as JsonObject }?.firstOrNull { it["benefitId"].asString == benefitId }

    private fun list(activity: MainActivity) = activity.findViewById<MyDayPeridosListView>(R.id.viewPeriodsList)

    /** Scrolls the dashboard until the section of [type] is on screen. */
    private fun scrollTo(activity: MainActivity, type: Class<*>) {
        // Finds the first adapter item of the given type and scrolls to its position. The 300 ms
        // settle lets rows lay out before the caller taps.
        val list = list(activity)
        list.scrollToPosition(list.myDayAdapter.currentItems.indexOfFirst { type.isInstance(it) })
        Robo.settle(300)
    }

    /** A signed-in member, past the after-login steps, on Home with the synced dashboard. */
    private fun home(): MainActivity {
        // Features are not synced explicitly here. The wait for an EventsListItem is the sign used
        // that dashboard data arrived, followed by 1500 ms more of settling.
        Robo.signIn()
        AppSettings.postLoginTasksCompleted = true
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
            assertTrue(Robo.until { list(activity)?.myDayAdapter?.currentItems?.any { it is EventsListItem } == true })
            Robo.settle(1500)
        }
    }

    private fun benefitsTab(): Pair<MainActivity, MyBenefitsPagerView> {
        val activity = home()
        Robo.tap(activity, "MyBenefits")
        Robo.settle(1000)
        return activity to activity.findViewById(R.id.pagerBenefits)
    }

    private fun page(pager: MyBenefitsPagerView, benefitId: String): MyBenefitView {
        // Sets the current page from the benefit's index in the adapter, then looks the view up by
        // its tag, which holds the benefit id.
        pager.currentItem = pager.adapter.benefits.indexOfFirst { it.id == benefitId }
        Robo.settle(300)
        return pager.findViewWithTag(benefitId)
    }

    private fun tapIn(page: View, id: Int) {
        // Clicks the view by id rather than by text, then gives the request and the page refresh
        // 2000 ms before the caller reads the result.
        page.findViewById<View>(id).performClick()
        Robo.settle(2000)
    }

    @Test
    fun homeDashboardFilledAfterLoginCardsOpenTheirScreensAndViewsAreCounted() {
        Robo.signIn()
        // The feature is switched off in Backend before login, so the login screen's sync must
        // show it disabled before completeLoginFlow runs.
        Backend.setFeature("StoreboxFeature", false)
        val login = Robolectric.buildActivity(IDPLoginActivity::class.java).setup().get()
        assertTrue(Robo.until { AccountManager.hasFeatures() && !AccountManager.isFeatureEnabled("StoreboxFeature") })
        login.completeLoginFlow()
        var next: Intent? = null
        // next keeps the first MainActivity intent once found. Each poll drains started intents up
        // to that match, discarding the others.
        assertTrue(Robo.until {
            next = next ?: generateSequence { shadowOf(Robo.app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            next != null
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue("account-created snackbar", Robo.until { "Your account has been created" in Robo.texts(activity) })
        // The flag is already cleared after the snackbar showed, and at the end a second dashboard
        // must not show it again.
        assertFalse(AppSettings.showSuccessfullLoginToastFlag)

        // Filled from the stand-in after the sync: members-only events of both stores, the member's brands, stores.
        assertTrue(Robo.until { list(activity)?.myDayAdapter?.currentItems?.count { it is EventsListItem } == 2 })
        val items = list(activity).myDayAdapter.currentItems
        assertTrue(items.any { it is ActiveBrandListItem } && items.any { it is BenefitListItem } && items.any { it is StoreListItem })

        // Scrolling that stops counts the fully shown cards.
        val firebase = FirebaseAnalytics.getInstance(Robo.app)
        list(activity).smoothScrollToPosition(items.indexOfFirst { it is BenefitListItem })
        assertTrue(Robo.until { firebase.events.any { it.second.getString("item_list_name") == "home_screen > mybenefit_offers" } })

        scrollTo(activity, BenefitListItem::class.java)
        assertTrue("See the conditions" in Robo.texts(activity))
        // Tapping the benefit card opens its detail with the description and Activate. btnClose
        // returns, and Home resets the tab before the test scrolls to the store section.
        Robo.tap(activity, "25% off coffee")
        Robo.settle(1000)
        assertTrue(Robo.texts(activity).containsAll(listOf("25% off every coffee in the food court.", "Activate")))
        Robo.tap(activity, "btnClose")
        Robo.settle(1000)
        Robo.tap(activity, "Home")
        Robo.settle(1000)
        scrollTo(activity, StoreListItem::class.java)
        Robo.tap(activity, "btnSocialInstagram")
        Robo.settle(300)
        // Drains every started intent and looks for one whose data equals the Instagram URL
        // resource.
        assertTrue(generateSequence { shadowOf(Robo.app).nextStartedActivity }.any { it.dataString == activity.getString(R.string.url_cs_instagram_int) })
        // btnShowStore2 is the second store card, whose detail names Aarhus and shows opening
        // hours.
        Robo.tap(activity, "btnShowStore2")
        Robo.settle(1000)
        assertTrue(Robo.texts(activity).containsAll(listOf("Aarhus", "Opening hours")))
        Robo.tap(activity, "Home")
        Robo.settle(1000)
        Robo.tap(activity, "btnProfile")
        assertTrue(Robo.until { activity.supportFragmentManager.findFragmentById(R.id.viewContentRoot) is ProfileFragment })

        // The snackbar shows once: not on the next dashboard.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robo.settle(1000)
        assertFalse("Your account has been created" in Robo.texts(again))
    }

    @Test
    fun myBenefitsActivateInAStoreShownAfterResyncThenDeactivateAndPeriodTerms() {
        val (activity, pager) = benefitsTab()
        assertTrue(Robo.texts(activity).containsAll(listOf("My Benefits", "Wine")))

        // btnActivateAarhus activates the benefit for one store, and Backend's reservation records
        // that store id.
        tapIn(page(pager, "b-wine"), R.id.btnActivateAarhus)
        assertEquals(HeimdalBenefit.STORE_ID_Aarhus, reserved("b-wine")?.get("storeId")?.asString)
        val wine = page(pager, "b-wine")
        assertTrue(Robo.texts(wine).containsAll(listOf("Wine", "Wine tasting for two", "Activated in Aarhus", "Valid for")))

        tapIn(wine, R.id.btnDeactivate)
        assertEquals(null, reserved("b-wine"))
        assertTrue("Activated in Aarhus" !in Robo.texts(page(pager, "b-wine")))
        // only the activation is logged as a redeem and an activation
        fun logged() = Backend.received("analytics").count { "b-wine" in it.toString() && ("benefitRedeeming" in it.toString() || "MyBenefitActivated" in it.toString()) }
        // Waits up to 1000 ms for a third matching event that must not arrive. Waiting first keeps
        // a late event from slipping past the exact count below, and the deactivation must add
        // none.
        Robo.until(1000) { logged() > 2 }
        assertEquals(2, logged())

        // A standard benefit runs to the synced period's end, 20 days on: the countdown counts all the hours left.
        val end = pager.adapter.benefits.first { it.id == "b-coffee" }.findPeriod()!!.endDate.time
        // Whole hours from now to the period end, recomputed on each call. most is read before
        // activating, so the countdown must lie between a later reading and most. Example: with
        // 479.6 h left, most is 479 and a countdown of "479h…" passes, since integer division
        // floors both bounds.
        val hoursLeft = { (end - System.currentTimeMillis()) / 3_600_000 }
        val most = hoursLeft()
        tapIn(page(pager, "b-coffee"), R.id.btnActivate)
        val countdown = page(pager, "b-coffee").findViewById<TextView>(R.id.textCountdown).text.toString()
        // substringBefore yields "0" when the text has no h, and that fails the range unless no
        // hours are left.
        assertTrue(countdown, countdown.substringBefore("h", "0").toLong() in hoursLeft()..most)

        tapIn(page(pager, "b-wine"), R.id.btnReadMore)
        // The read-more tap only starts an intent. The activity is built from that intent here to
        // check that it renders text.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(BenefitPeriodTermsActivity::class.java.name, terms.component?.className)
        val termsActivity = Robolectric.buildActivity(BenefitPeriodTermsActivity::class.java, terms).setup().get()
        Robo.settle(500)
        assertTrue(Robo.texts(termsActivity).isNotEmpty())
    }

    @Test
    fun withoutBenefitPeriodsTheTabShowsTheNoPeriodStub() {
        // Empties benefitPeriods in Backend's state, under its lock, before the dashboard syncs.
        synchronized(Backend.lock()) { Backend.state().add("benefitPeriods", JsonArray()) }
        val activity = home()
        Robo.tap(activity, "MyBenefits")
        Robo.settle(1000)
        assertTrue(Robo.texts(activity).containsAll(listOf("No benefits right now", "New benefits arrive with the next period.")))

        // A locked page (a benefit without id) names the period's month.
        val period = HeimdalBenefitPeriod(id = "p", startDate = Date(0), benefits = mutableListOf(HeimdalBenefit(id = "b")),
            textContent = HeimdalContent().apply { data["S20_Title"] = mutableMapOf("uk" to "Benefits \$0") })
        // A benefit without an id gets the locked page. Its S20_Title replaces $0 with the period
        // start formatted as MMMM, so Date(0) gives "Benefits January" in UTC or "Benefits
        // December" in zones west of it.
        val locked = MyBenefitView(activity).apply { setBenefit(period, HeimdalBenefit(), false) }
        assertEquals("Benefits " + Date(0).toFormattedString("MMMM"), locked.findViewById<TextView>(R.id.S20_Title).text.toString())
    }

    @Test
    fun aFailedActivationOrDeactivationClosesTheProgressAndShowsTheError() {
        val (activity, pager) = benefitsTab()
        // The next matching POST fails with status 400. The dialog text must start with the error
        // code split into words, so "MaxBenefitsExceededError" shows as "Max benefits exceeded
        // error".
        Backend.failNext("POST", "pmr-b-shoes/_activate", 400, "MaxBenefitsExceededError")
        tapIn(page(pager, "b-shoes"), R.id.btnActivate)
        var texts = Robo.texts(activity)
        // "Please wait" must be gone, so the progress dialog closes on failure too.
        assertTrue(texts.toString(), texts.any { it.startsWith("Max benefits exceeded error") } && "Please wait" !in texts)
        assertEquals(null, reserved("b-shoes"))
        Robo.tap(activity, "OK")

        // The retry succeeds, showing the failure hit only one request. It also leaves a
        // reservation for the deactivation case.
        tapIn(page(pager, "b-shoes"), R.id.btnActivate)
        assertNotNull(reserved("b-shoes"))
        Backend.failNext("POST", "pmr-b-shoes/_deactivate", 500, "TriggeredError")
        tapIn(page(pager, "b-shoes"), R.id.btnDeactivate)
        texts = Robo.texts(activity)
        assertTrue(texts.toString(), texts.any { it.startsWith("Triggered error") } && "Please wait" !in texts)
        // A failed deactivation leaves the reservation in place.
        assertNotNull(reserved("b-shoes"))
    }

    /** The dashboard's sections in setDataWorker's order; info cards by slot (1-9) and weight, half cards paired. */
    @Test
    fun dashboardSectionsFollowTheirOrderRule() {
        Robo.signIn()
        // ReceiptsAndGiftsFeature on and a one-entry surprises container make the MySurprisesReel
        // row appear in the list below.
        Backend.setFeature("ReceiptsAndGiftsFeature", true)
        AccountManager.syncFeatures()
        AppSettings.mySurprisesContainer = """{"surproses":[{}]}"""
        fun card(id: String, position: Int, weight: Int, half: Boolean = false) = HeimdalInfoCard(id = id, position = position,
            weight = weight, layoutType = if (half) HeimdalInfoCardLayoutType.Half else HeimdalInfoCardLayoutType.Full,
            showInWebview = false, linkToWebshop = false, webviewTitle = null, experiencesGame = false)
        // Cards are listed out of order. Slot 1 sorts by weight (c1a at 10 before c1b at 20), and
        // the slot-2 half cards pair as h2a+h2b by weight. The lone half card h3 pairs with
        // nothing ("h3+"), and c0 in slot 0 is not shown at all.
        val cards = listOf(card("c9", 9, 1), card("c1b", 1, 20), card("c1a", 1, 10), card("c0", 0, 1), card("h2b", 2, 5, true),
            card("h2a", 2, 1, true), card("h3", 3, 1, true), card("c4", 4, 1), card("c5", 5, 1), card("c6", 6, 1), card("c7", 7, 1), card("c8", 8, 1))
        fun event(id: String, store: HeimdalEventsStore, weight: Int) = HeimdalEvent(id = id, store = store, weight = weight,
            testing = false, loggedInOnly = false)
        // Events are grouped by store: the two Aarhus events are sorted by weight into one row
        // (ar1,ar2), and the Aalborg event gets its own row after it.
        val events = listOf(event("al", HeimdalEventsStore.Aalborg, 1), event("ar2", HeimdalEventsStore.Aarhus, 20),
            event("ar1", HeimdalEventsStore.Aarhus, 10))
        val period = HeimdalBenefitPeriod(id = "p", benefits = mutableListOf(HeimdalBenefit(id = "b")))
        val list = MyDayPeridosListView(Robo.app)
        // Flattens the adapter items into short labels. One period row has an empty backendId and
        // prints "period:".
        fun names() = list.myDayAdapter.currentItems.map {
            when (it) {
                is PeriodListItem -> "period:" + it.period.backendId
                is InfoCardListItem -> it.card.id
                is HalfInfoCardPairListItem -> it.pair.first.id + "+" + (it.pair.second?.id ?: "")
                is EventsListItem -> "events:" + it.events.joinToString(",") { e -> e.id }
                else -> it.javaClass.simpleName.removeSuffix("ListItem")
            }
        }
        // Worked order: slots 1-2 follow the first period row, and slot 3 follows period:md1.
        // Slots 4 to 9 come after MySurprisesReel, Benefit, events, BrandCards, GenericBrand and
        // Store in turn.
        list.setData(listOf(MyDayPeriod().apply { backendId = "md1" }), listOf(period), listOf(SallingStore(id = "s")), cards,
            BrandsContainer(generic = HeimdalGenericBrand()), null, events, listOf(HeimdalBrandCard(id = "bc", testing = false, loggedInOnly = false)))
        assertEquals(listOf("period:", "c1a", "c1b", "h2a+h2b", "period:md1", "h3+", "MySurprisesReel", "c4", "Benefit", "c5",
            "events:ar1,ar2", "events:al", "c6", "BrandCards", "c7", "GenericBrand", "c8", "Store", "c9"), names())

        // Several MyDay periods become the reel; benefits show only when the first period has some.
        list.myDayAdapter.setDataWorker(listOf(MyDayPeriod().apply { backendId = "md1" }, MyDayPeriod().apply { backendId = "md2" }),
            listOf(HeimdalBenefitPeriod(id = "empty"), period), emptyList(), emptyList(), BrandsContainer(), null, emptyList(), emptyList())
        // With an empty first benefit period there is no Benefit row. With no cards, stores,
        // events or brands, only the period row and the two reels remain, and currentItems shows
        // this right after setDataWorker.
        assertEquals(listOf("period:", "PeriodsReel", "MySurprisesReel"), names())
    }
}
