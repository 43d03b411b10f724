/*
 * Exercises a signed-in member's surprises reel and gift brands against the Backend. open() signs
 * in, syncs, builds MainActivity, closes an OK notice if one shows and drains the intents started
 * so far. reel, tap, tapBrand and myGift then drive the UI, while activated and points read the
 * member's JSON in Backend to check what the app sent. Backend.failNext makes one request fail, so
 * the tests can check that a refused call leaves state unchanged. The last test skips the UI and
 * checks how syncBrandsAsync splits brands into virtual gifts.
 */
package dk.telvetro.clubsalling.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonPrimitive
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.ui.ActiveBrandCard
import dk.telvetro.clubsalling.ui.BrandActivity
import dk.telvetro.clubsalling.ui.BrandsConditionsListView
import dk.telvetro.clubsalling.ui.BrandsLoyaltyListView
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.MyDayPeridosListView
import dk.telvetro.clubsalling.ui.NySurprisesTermsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Surprise (reel, details, activation, competition, terms) and My Gift (brands, redemption, split). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MySurpriseMyGiftTest {
    /**
     * A getter, so every use looks the member up in Backend again and sees what the app's requests
     * changed.
     */
    private val anna get() = Backend.member("anna@example.com")

    /**
     * Only the backend is prepared here; each test signs in through open() or Robo.signIn itself.
     */
    @Before
    fun setUp() = Robo.backend()

    /** Anna signed in (cookies accepted) and synced as after login, on the dashboard with the expiring-card notice closed. */
    private fun open(): Activity {
        // The flags are set and the data is synced before MainActivity is built, so it starts from
        // a member who has finished login.
        Robo.signIn()
        AppSettings.postLoginTasksCompleted = true
        AppSettings.cookieConsentAccepted = true
        runBlocking { AccountManager.sync(silentMode = true) }
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robo.settle(3000)
        // An OK button, such as the expiring-card notice, is tapped only if it is present.
        if ("OK" in Robo.texts(a)) tap(a, "OK")
        // Drains every intent started during start-up, so a later nextStartedActivity returns only
        // what the test itself triggered.
        while (shadowOf(a).nextStartedActivity != null) Unit
        return a
    }

    /** Scrolls the dashboard to the surprises reel and swipes its pager to the card [title] at [index]. */
    private fun reel(a: Activity, index: Int, title: String): View {
        fun list() = a.findViewById<MyDayPeridosListView?>(R.id.viewPeriodsList)
        // Gives -1 while the list or its adapter is missing or has no reel item, so the wait below
        // keeps polling.
        fun at() = list()?.myDayAdapter?.currentItems?.indexOfFirst { it is MyDayPeridosListView.MySurprisesReelListItem } ?: -1
        assertTrue(Robo.until { at() >= 0 })
        list()!!.scrollToItem(at())
        Robo.settle(100)
        val reel = a.findViewById<View>(R.id.viewCard)
        // Scrolls the mini pager to index; waiting for title then confirms that the intended card
        // is on screen.
        reel.findViewById<RecyclerView>(R.id.viewMiniPager).scrollToPosition(index)
        assertTrue(Robo.until { shown(a, title) })
        return reel
    }

    /**
     * Robo.find throws when no view matches, so success means the name is present.
     */
    private fun shown(a: Activity, name: String) = runCatching { Robo.find(a, name) }.isSuccess

    /** Taps [name] and lets the app run until [done] holds. */
    private fun tap(a: Activity, name: String, done: () -> Boolean = { true }) {
        Robo.tap(a, name)
        Robo.settle(100)
        // The message lists the screen's texts to show where a wait failed. The default done is
        // already true, so the wait ends at once.
        assertTrue("after $name: ${Robo.texts(a)}", Robo.until(done = done))
    }

    /**
     * True only if the surprises array holds the id; a member without the array counts as not
     * activated.
     */
    private fun activated(id: String) = anna.getAsJsonArray("surprises")?.contains(JsonPrimitive(id)) == true

    /**
     * A brand with no points entry counts as 0.
     */
    private fun points(brand: String) = anna.getAsJsonObject("points").get(brand)?.asInt ?: 0

    /** Taps the active brand card showing [brandId] with [points] points. */
    private fun tapBrand(a: Activity, brandId: String, points: Int, done: () -> Boolean) {
        // Searches every window's views. Several cards can share a brand, so the points pick one,
        // and first() fails if none match.
        Robo.windows(a).flatMap(Robo::views).filterIsInstance<ActiveBrandCard>()
            .first { it.brand!!.actualId == brandId && it.brand!!.points == points }
            .findViewById<View>(R.id.viewBrandCardRoot).performClick()
        assertTrue(Robo.until(done = done))
    }

    /**
     * Gives pairs of brand id and points in view order; virtual gifts of one brand show up as
     * separate pairs.
     */
    private fun cards(a: Activity) = Robo.windows(a).flatMap(Robo::views).filterIsInstance<ActiveBrandCard>()
        .map { it.brand!!.actualId to it.brand!!.points }

    private fun myGift(a: Activity) {
        Robo.tap(a, "menu_navigation_mygift")
        // Gives the tab a fixed settle time before asserting that at least one brand card is
        // present.
        Robo.settle(3000)
        assertTrue(Robo.texts(a).toString(), cards(a).isNotEmpty())
    }

    @Test
    fun activatesAndDeactivatesASurpriseAndAPunchCardFromTheReel() {
        val a = open()
        reel(a, 0, "A free tote bag")
        tap(a, "A free tote bag") { shown(a, "btnActivate") }
        // The details screen shows a validity line before any activation.
        assertTrue(Robo.texts(a).toString(), Robo.texts(a).any { it.startsWith("Valid until ") })
        tap(a, "btnActivate") { shown(a, "btnDeactivate") }
        assertTrue(activated("s-bag"))
        tap(a, "btnDeactivate") { shown(a, "btnActivate") }
        assertFalse(activated("s-bag"))
        tap(a, "btnClose")

        // a complete punch card: its holes on the reel, activation through the punch-card endpoint
        assertEquals(4, reel(a, 2, "Ice cream card").findViewById<ViewGroup>(R.id.punchHolesGrid).childCount)
        tap(a, "Ice cream card") { shown(a, "btnActivate") }
        tap(a, "btnActivate") { shown(a, "btnDeactivate") }
        assertTrue(activated("s-punch-done"))
        tap(a, "btnDeactivate") { shown(a, "btnActivate") }
        assertFalse(activated("s-punch-done"))
        // only the two activations are logged as such
        fun logged() = Backend.received("analytics").count { "MySurpriseActivated" in it.toString() }
        // The wait for a third event is expected to time out; exactly two events then show that
        // deactivation logs no MySurpriseActivated.
        Robo.until(1000) { logged() > 2 }
        assertEquals(2, logged())
    }

    @Test
    fun aRefusedActivationOrDeactivationLeavesTheSurpriseAsItWasAndAnInfoSurpriseWithoutItsButtonOffersNone() {
        // Hides the button of "s-info" in Backend before sign-in, so the synced surprise carries
        // showButton false.
        synchronized(Backend.lock()) {
            Backend.state().getAsJsonArray("surprises").map { it.asJsonObject }.first { it["id"].asString == "s-info" }.addProperty("showButton", false)
        }
        val a = open()
        fun refused() = Robo.texts(a).any { it.startsWith("Triggered error") }
        reel(a, 0, "A free tote bag")
        tap(a, "A free tote bag") { shown(a, "btnActivate") }
        // Only the next POST to the activate path answers 500. The app shows its error text, and
        // the surprise stays inactive with its activate button.
        Backend.failNext("POST", "pmr-s-bag/_activate", 500, "TriggeredError")
        tap(a, "btnActivate") { refused() }
        assertTrue(!activated("s-bag") && shown(a, "btnActivate"))
        tap(a, "OK")
        tap(a, "btnActivate") { shown(a, "btnDeactivate") }
        // The same one-time failure on deactivation leaves the surprise active, with the
        // deactivate button still shown.
        Backend.failNext("POST", "pmr-s-bag/_deactivate", 500, "TriggeredError")
        tap(a, "btnDeactivate") { refused() }
        assertTrue(activated("s-bag") && shown(a, "btnDeactivate"))
        tap(a, "OK")
        tap(a, "btnClose")

        reel(a, 4, "New opening hours")
        // The info surprise opens its text but offers no activate button.
        tap(a, "New opening hours") { "We now open at 8 every day." in Robo.texts(a) }
        assertFalse(shown(a, "btnActivate"))
    }

    @Test
    fun competitionShowsItsDialogAndTermsWhileOtherSurprisesShowTheGeneralTerms() {
        val a = open()
        reel(a, 3, "Win a weekend trip")
        tap(a, "Win a weekend trip") { shown(a, "btnActivate") }
        // Activating the competition shows its dialog; afterwards the deactivate button is
        // disabled.
        tap(a, "btnActivate") { "You take part in the competition. Winners are told by e-mail." in Robo.texts(a) }
        assertTrue(activated("s-win"))
        tap(a, "OK")
        assertFalse(Robo.find(a, "btnDeactivate").isEnabled)

        // terms() taps the link, checks that the started intent targets NySurprisesTermsActivity,
        // builds that activity from it and waits for the expected text.
        fun terms(text: String) {
            tap(a, "textTermsLink")
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(NySurprisesTermsActivity::class.java.name, intent.component!!.className)
            val t = Robolectric.buildActivity(NySurprisesTermsActivity::class.java, intent).setup().get()
            assertTrue(Robo.texts(t).toString(), Robo.until { text in Robo.texts(t) })
        }
        terms("Personal offer. One per member.")
        tap(a, "btnClose")
        reel(a, 0, "A free tote bag")
        tap(a, "A free tote bag") { shown(a, "textTermsLink") }
        // The tote bag, which is not a competition, shows the general surprise terms.
        terms("Surprises are personal and valid in the period shown.")
    }

    @Test
    fun redeemsAGiftWhosePointsThenDropInTheListAndShowsBrandsAndConditions() {
        val a = open()
        myGift(a)
        // Beauty's 1200 points show as three cards, 500, 500 and 200, ahead of the other brands.
        assertEquals(listOf("br-beauty" to 500, "br-beauty" to 500, "br-beauty" to 200), cards(a))
        assertTrue(Robo.texts(a).containsAll(listOf("Gift", "2", "of 5")))
        tapBrand(a, "br-beauty", 500) { shown(a, "btnAgreeRedeem") }
        tap(a, "btnAgreeRedeem") { shown(a, "btnConfirmRedeem") }
        tap(a, "btnConfirmRedeem") { "Enjoy your gift!" in Robo.texts(a) }
        // Redeeming one 500 card takes Beauty from 1200 to 700 in Backend, and the list then
        // starts with the remaining 500 and 200 cards.
        assertEquals(700, points("br-beauty"))
        val left = listOf("br-beauty" to 500, "br-beauty" to 200)
        tap(a, "btnCancel") { cards(a).take(2) == left }

        // an inactive brand opens its details; the footer opens the conditions with expanding rows
        fun toEnd(name: String) = a.findViewById<BrandsLoyaltyListView>(R.id.viewBrandsList)
            .run { scrollToItem(brandsAdapter.itemCount - 1); assertTrue(Robo.until { shown(a, name) }) }
        toEnd("Little Ones")
        tap(a, "Little Ones") { "Collect points for a gift" in Robo.texts(a) }
        a.onBackPressed()
        Robo.until { shown(a, "viewBrandsList") }
        toEnd("How it works")
        tap(a, "How it works") { shown(a, "viewBrandsConditionsList") }
        val rows = a.findViewById<BrandsConditionsListView>(R.id.viewBrandsConditionsList)
        // Condition rows start collapsed: Glow's text appears only after its row is tapped.
        assertTrue(Robo.texts(a).toString(), "Conditions" in Robo.texts(a) && Robo.texts(rows).containsAll(listOf("Beauty", "Food", "Kids", "Glow")))
        assertFalse("Buy for the brand's threshold and get a gift." in Robo.texts(rows))
        tap(a, "Glow") { "Buy for the brand's threshold and get a gift." in Robo.texts(rows) }
    }

    @Test
    fun notQualifyingBrandOnlyShowsItsInfoAndAnUnknownBrandIsNotFound() {
        // Beauty's points are set to 0 before sign-in. Coffee's 700 then opens only its info, with
        // a Close button and no redeem button.
        anna.getAsJsonObject("points").addProperty("br-beauty", 0)
        val a = open()
        myGift(a)
        tapBrand(a, "br-coffee", 700) { "Free coffee from Bean & Co" in Robo.texts(a) }
        assertTrue(shown(a, "Close") && !shown(a, "btnAgreeRedeem"))
        tap(a, "Close")
        // Closing the info leaves coffee's points in Backend unchanged.
        assertEquals(700, points("br-coffee"))

        // A BrandActivity for an unknown id shows a not-found dialog, and its OK finishes the
        // activity.
        val b = Robolectric.buildActivity(BrandActivity::class.java, BrandActivity.createIntent(a, "br-nope")).setup().get()
        assertTrue(Robo.until { "Brand not found br-nope" in Robo.texts(b) })
        tap(b, "OK")
        assertTrue(b.isFinishing)
    }

    @Test
    fun failedRedemptionGoesBackToTheConfirmationNotToRedeemed() {
        val a = open()
        myGift(a)
        tapBrand(a, "br-beauty", 500) { shown(a, "btnAgreeRedeem") }
        tap(a, "btnAgreeRedeem") { shown(a, "btnConfirmRedeem") }
        // The failure matches the gift-offers path, so only the redemption POST is refused.
        Backend.failNext("POST", "/giftOffers/", 500, "InternalServerError")
        tap(a, "btnConfirmRedeem")
        // The 2000 wait must time out without the success text; the confirmation stays on screen
        // instead.
        assertFalse(Robo.until(2000) { "Enjoy your gift!" in Robo.texts(a) })
        assertTrue(Robo.texts(a).containsAll(listOf("Are you sure?", "Yes, redeem")))
        // Points remain at 1200, the sum of the 500, 500 and 200 cards.
        assertEquals(1200, points("br-beauty"))
    }

    @Test
    fun brandsOverTheirThresholdAreSplitIntoVirtualGiftsOfTheRealBrand() {
        // No UI here: features are synced, points are raised in Backend and brands are synced,
        // then the stored container is loaded back.
        Robo.signIn()
        assertTrue(AccountManager.syncFeatures())
        anna.getAsJsonObject("points").apply { addProperty("br-coffee", 1000); addProperty("br-kids", 9000) }
        assertTrue(runBlocking { AccountManager.syncBrandsAsync() })
        val brands = BrandsContainer.load().brands
        fun of(id: String) = brands.filter { it.actualId == id }.map { it.virtual to it.points }
        // Coffee at 1000 stays one real brand. Beauty's 1200 splits into 500, 500 and 200, and
        // Kids' 9000 yields nine cards of 800.
        assertEquals(listOf(false to 1000), of("br-coffee"))
        assertEquals(listOf(true to 500, true to 500, true to 200), of("br-beauty"))
        assertEquals(List(9) { true to 800 }, of("br-kids"))
        // Each virtual card refers to its real brand: refId equals actualId, while its own id
        // differs.
        assertTrue(brands.filter { it.virtual }.all { it.refId == it.actualId && it.id != it.refId })
    }
}
