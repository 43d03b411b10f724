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

/** J12 My Surprise (reel, details, activation, competition, terms) and J13 My Gift (brands, redemption, split). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class J12J13MySurpriseMyGiftTest {
    private val anna get() = Backend.member("anna@example.com")

    @Before
    fun setUp() = Robo.backend()

    /** Anna signed in and synced as after login, on the dashboard with the expiring-card notice closed. */
    private fun open(): Activity {
        Robo.signIn()
        AppSettings.postLoginTasksCompleted = true
        runBlocking { AccountManager.sync(silentMode = true) }
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robo.settle(3000)
        if ("OK" in Robo.texts(a)) tap(a, "OK")
        while (shadowOf(a).nextStartedActivity != null) Unit
        return a
    }

    /** Scrolls the dashboard to the surprises reel, swipes its pager to [index] and taps the card [title]. */
    private fun openSurprise(a: Activity, index: Int, title: String?): View {
        val list = a.findViewById<MyDayPeridosListView>(R.id.viewPeriodsList)
        list.scrollToItem(list.myDayAdapter.currentItems.indexOfFirst { it is MyDayPeridosListView.MySurprisesReelListItem })
        Robo.settle(500)
        val reel = a.findViewById<View>(R.id.viewCard)
        reel.findViewById<RecyclerView>(R.id.viewMiniPager).scrollToPosition(index)
        Robo.settle(500)
        title?.let { tap(a, it); Robo.settle(500) }
        return reel
    }

    private fun tap(a: Activity, name: String) = Robo.tap(a, name).also { Robo.settle(300) }

    private fun activated(id: String) = anna.getAsJsonArray("surprises")?.contains(JsonPrimitive(id)) == true

    private fun points(brand: String) = anna.getAsJsonObject("points").get(brand)?.asInt ?: 0

    /** Taps the active brand card showing [brandId] with [points] points. */
    private fun tapBrand(a: Activity, brandId: String, points: Int) {
        Robo.windows(a).flatMap(Robo::views).filterIsInstance<ActiveBrandCard>()
            .first { it.brand!!.actualId == brandId && it.brand!!.points == points }
            .findViewById<View>(R.id.viewBrandCardRoot).performClick()
        Robo.settle(500)
    }

    private fun cards(a: Activity) = Robo.windows(a).flatMap(Robo::views).filterIsInstance<ActiveBrandCard>()
        .map { it.brand!!.actualId to it.brand!!.points }

    @Test
    fun j12ActivatesAndDeactivatesASurpriseAndAPunchCardFromTheReel() {
        val a = open()
        openSurprise(a, 0, "A free tote bag")
        assertTrue(Robo.texts(a).toString(), Robo.texts(a).any { it.startsWith("Valid until ") })
        tap(a, "btnActivate")
        Robo.settle(2000)
        assertTrue(activated("s-bag"))
        tap(a, "btnDeactivate")
        Robo.settle(2000)
        assertFalse(activated("s-bag"))
        tap(a, "btnClose")
        Robo.settle(1000)

        // a complete punch card: its holes on the reel, activation through the punch-card endpoint
        assertEquals(4, openSurprise(a, 2, null).findViewById<ViewGroup>(R.id.punchHolesGrid).childCount)
        tap(a, "Ice cream card")
        Robo.settle(500)
        tap(a, "btnActivate")
        Robo.settle(2000)
        assertTrue(activated("s-punch-done"))
        tap(a, "btnDeactivate")
        Robo.settle(2000)
        assertFalse(activated("s-punch-done"))
    }

    @Test
    fun competitionShowsItsDialogAndTermsWhileOtherSurprisesShowTheGeneralTerms() {
        val a = open()
        openSurprise(a, 3, "Win a weekend trip")
        tap(a, "btnActivate")
        Robo.settle(2000)
        assertTrue(activated("s-win"))
        assertTrue(Robo.texts(a).toString(), "You take part in the competition. Winners are told by e-mail." in Robo.texts(a))
        tap(a, "OK")
        assertFalse(Robo.find(a, "btnDeactivate").isEnabled)

        fun terms(): List<String> {
            tap(a, "textTermsLink")
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(NySurprisesTermsActivity::class.java.name, intent.component!!.className)
            val t = Robolectric.buildActivity(NySurprisesTermsActivity::class.java, intent).setup().get()
            Robo.settle(500)
            return Robo.texts(t)
        }
        assertTrue("Personal offer. One per member." in terms())
        tap(a, "btnClose")
        Robo.settle(1000)
        openSurprise(a, 0, "A free tote bag")
        assertTrue("Surprises are personal and valid in the period shown." in terms())
    }

    @Test
    fun j13RedeemsAGiftWhosePointsThenDropInTheListAndShowsBrandsAndConditions() {
        val a = open()
        tap(a, "menu_navigation_mygift")
        Robo.settle(3000)
        assertEquals(listOf("br-beauty" to 500, "br-beauty" to 500, "br-beauty" to 200), cards(a))
        assertTrue(Robo.texts(a).containsAll(listOf("Gift", "2", "of 5")))
        tapBrand(a, "br-beauty", 500)
        tap(a, "btnAgreeRedeem")
        tap(a, "btnConfirmRedeem")
        Robo.settle(3000)
        assertTrue("Enjoy your gift!" in Robo.texts(a))
        assertEquals(700, points("br-beauty"))
        tap(a, "btnCancel")
        Robo.settle(3000)
        assertEquals(listOf("br-beauty" to 500, "br-beauty" to 200), cards(a).take(2))

        // an inactive brand opens its details; the footer opens the conditions with expanding rows
        fun toEnd() = a.findViewById<BrandsLoyaltyListView>(R.id.viewBrandsList).run { scrollToItem(brandsAdapter.itemCount - 1) }
        toEnd()
        Robo.settle(500)
        tap(a, "Little Ones")
        Robo.settle(1000)
        assertTrue(Robo.texts(a).containsAll(listOf("Little Ones", "Collect points for a gift")))
        a.onBackPressed()
        Robo.settle(1000)
        toEnd()
        Robo.settle(500)
        tap(a, "How it works")
        Robo.settle(2000)
        val rows = a.findViewById<BrandsConditionsListView>(R.id.viewBrandsConditionsList)
        assertTrue(Robo.texts(a).toString(), "Conditions" in Robo.texts(a) && Robo.texts(rows).containsAll(listOf("Beauty", "Food", "Kids", "Glow")))
        assertFalse("Buy for the brand's threshold and get a gift." in Robo.texts(rows))
        tap(a, "Glow")
        assertTrue("Buy for the brand's threshold and get a gift." in Robo.texts(rows))
    }

    @Test
    fun notQualifyingBrandOnlyShowsItsInfoAndAnUnknownBrandIsNotFound() {
        anna.getAsJsonObject("points").addProperty("br-beauty", 0)
        val a = open()
        tap(a, "menu_navigation_mygift")
        Robo.settle(3000)
        tapBrand(a, "br-coffee", 700)
        assertTrue(Robo.texts(a).containsAll(listOf("Free coffee from Bean & Co", "Close")))
        assertTrue(runCatching { Robo.find(a, "btnAgreeRedeem") }.isFailure)
        tap(a, "Close")
        Robo.settle(1000)
        assertEquals(700, points("br-coffee"))

        val b = Robolectric.buildActivity(BrandActivity::class.java, BrandActivity.createIntent(a, "br-nope")).setup().get()
        Robo.settle(1000)
        assertTrue("Brand not found br-nope" in Robo.texts(b))
        tap(b, "OK")
        assertTrue(b.isFinishing)
    }

    @Test
    fun failedRedemptionGoesBackToTheConfirmationNotToRedeemed() {
        val a = open()
        tap(a, "menu_navigation_mygift")
        Robo.settle(3000)
        tapBrand(a, "br-beauty", 500)
        tap(a, "btnAgreeRedeem")
        Backend.failNext("POST", "/giftOffers/", 500, "InternalServerError")
        tap(a, "btnConfirmRedeem")
        Robo.settle(3000)
        assertFalse("Enjoy your gift!" in Robo.texts(a))
        assertTrue(Robo.texts(a).containsAll(listOf("Are you sure?", "Yes, redeem")))
        assertEquals(1200, points("br-beauty"))
    }

    @Test
    fun brandsOverTheirThresholdAreSplitIntoVirtualGiftsOfTheRealBrand() {
        Robo.signIn()
        assertTrue(AccountManager.syncFeatures())
        anna.getAsJsonObject("points").apply { addProperty("br-coffee", 1000); addProperty("br-kids", 9000) }
        assertTrue(runBlocking { AccountManager.syncBrandsAsync() })
        val brands = BrandsContainer.load().brands
        fun of(id: String) = brands.filter { it.actualId == id }.map { it.virtual to it.points }
        assertEquals(listOf(false to 1000), of("br-coffee"))
        assertEquals(listOf(true to 500, true to 500, true to 200), of("br-beauty"))
        assertEquals(List(9) { true to 800 }, of("br-kids"))
        assertTrue(brands.filter { it.virtual }.all { it.refId == it.actualId && it.id != it.refId })
    }
}
