/*
 * Drives the payment-card screens under Robolectric against an in-process backend whose state the
 * tests both read and edit. Each test signs a member in through member(). It then reaches the
 * screens by tapping through MainActivity as a user would (cardsList), or by building the wizard
 * activity directly. Server card data is changed inside synchronized(Backend.lock()). Checks poll
 * with Robo.until because the UI updates only after the app's requests finish. started() drains
 * the queue of started activities, so each call sees only the intents fired since the previous
 * call.
 */
package dk.telvetro.clubsalling.jobs

import android.app.Activity
import android.view.View
import backend.Backend
import com.google.gson.JsonArray
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.PostLoginAddCardWizardActivity
import dk.telvetro.clubsalling.ui.StoreboxAddCardFragment
import dk.telvetro.clubsalling.ui.StoreboxCardsFragment
import dk.telvetro.clubsalling.ui.StoreboxWizardWelcomeFragment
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

/** Payment cards list, add-card web flow, delete, and the post-login add-card wizard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PaymentCardsTest {
    @Before
    fun setUp() = Robo.backend()

    /**
     * The masked forms the cards list shows for the two cards the test member starts with.
     */
    private val visa = "4545 45●● ●●●● 4242"
    private val mastercard = "5151 51●● ●●●● 5151"

    /**
     * Leaves the app as the login flow would: signed in, features synced and after-login tasks
     * marked done.
     */
    private fun member() {
        Robo.signIn()
        AccountManager.syncFeatures()
        AppSettings.postLoginTasksCompleted = true
    }

    /** Anna's cards on the server (live). */
    private fun serverCards(): JsonArray = Backend.member("anna@example.com")!!.getAsJsonArray("cards")

    /** Profile -> Payment cards, as the user gets there. */
    private fun cardsList(): MainActivity {
        member()
        // setup() takes the activity through create, start and resume, and the 1500 ms settle
        // gives start-up work time to finish before the first tap.
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robo.settle(1500)
        Robo.tap(a, "btnProfile")
        Robo.settle()
        Robo.tap(a, "Payment cards")
        // Fails the test unless the list fills with rows, so callers can assert on loaded cards.
        assertTrue(Robo.until { rows(a).isNotEmpty() })
        return a
    }

    /**
     * Every text in the cards list, in view order. The list is empty while the list view is not in
     * the layout, so until{} keeps polling instead of throwing.
     */
    private fun rows(a: MainActivity) = a.findViewById<View>(R.id.cardsList)?.let { Robo.texts(it) } ?: emptyList()
    private fun shown(a: MainActivity) = a.getFragment(R.id.viewContentRoot)

    /**
     * A call made only to clear the queue lets a later call see just the intents that follow it.
     */
    private fun started(): List<String> = generateSequence { shadowOf(Robo.app).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    @Test
    fun memberAddsCardThroughTheWebFlowSeesItListedAndDeletesIt() {
        val a = cardsList()
        assertTrue(shown(a) is StoreboxCardsFragment)
        // Expiry lines are filtered out, so this compares only brand headings and masked numbers,
        // in display order.
        assertEquals("grouped by name, masked", listOf("Mastercard", mastercard, "Visa", visa),
            rows(a).filterNot { it.startsWith("Expires") })

        Robo.tap(a, "btnAddCard")
        Robo.settle(1000)
        assertTrue(shown(a) is StoreboxAddCardFragment)
        // Submits the add-card form in the web view with these query fields. The success view
        // showing means the app saw the flow finish.
        Robo.browse(a.findViewById(R.id.addCardWebview), "cardNumber=4571222233334444&expiry=11/29&holder=Anna+Jensen")
        assertTrue(Robo.until { a.findViewById<View>(R.id.successView).isShown })
        // The latest cardsSynced report must say one card was linked.
        assertEquals(1, Backend.received("cardsSynced").last()["linked"].asInt)

        Robo.tap(a, "btnCloseWizard")
        // The new card is listed while the existing Visa still shows its old expiry.
        assertTrue(Robo.until { "4571 22●● ●●●● 4444" in rows(a) })
        assertTrue(rows(a).containsAll(listOf("Visa", visa, "Expires 11/29")))

        // Adding the Visa she has again updates that card: one entry, with the new expiry.
        Robo.tap(a, "btnAddCard")
        Robo.settle(1000)
        Robo.browse(a.findViewById(R.id.addCardWebview), "cardNumber=4545454545454242&expiry=12/30")
        assertTrue(Robo.until { a.findViewById<View>(R.id.successView)?.isShown == true })
        Robo.tap(a, "btnCloseWizard")
        assertTrue(Robo.until { "Expires 12/30" in rows(a) })
        assertEquals(1, rows(a).count { it == visa })
        // The server stores numbers masked with XXXXXX, and exactly one such entry must remain.
        assertEquals(1, serverCards().count { it.asJsonObject["cardNumber"].asString == "454545XXXXXX4242" })

        // Deleting needs the confirm tap on btnPositive. Afterwards the Mastercard must leave the
        // list and its id must be gone from the server.
        Robo.tap(a, "btnDeleteCard")
        Robo.settle()
        Robo.tap(a, "btnPositive")
        assertTrue(Robo.until { mastercard !in rows(a) })
        assertFalse(serverCards().any { it.asJsonObject["id"].asString == "card-anna-2" })
    }

    @Test
    fun wizardShowScreenDecidesWhoSeesItAndBackLeavesIt() {
        member()
        // Clears intents left by earlier steps, so quits() sees only what the wizards start.
        started()
        fun wizard(showScreen: String): PostLoginAddCardWizardActivity {
            // Writes cardsShowScreen into the backend settings under the lock, then builds a fresh
            // wizard that reads it while starting.
            synchronized(Backend.lock()) { Backend.state().getAsJsonObject("settings").addProperty("cardsShowScreen", showScreen) }
            return Robolectric.buildActivity(PostLoginAddCardWizardActivity::class.java).setup().get().also { Robo.settle(1500) }
        }
        // A wizard has quit when it finishes within 3000 ms and MainActivity was started. The
        // started() call also drains the queue for the next check.
        fun quits(w: Activity) = Robo.until(3000) { w.isFinishing } && MainActivity::class.java.name in started()
        fun welcome(w: PostLoginAddCardWizardActivity) = !w.isFinishing && w.getFragment() is StoreboxWizardWelcomeFragment

        // Anna has cards: s1030b offers her first card, s1030a is for members without one.
        val withCard = wizard("s1030b")
        assertTrue(welcome(withCard))
        assertTrue(Robo.texts(withCard).contains(visa))
        Robo.tap(withCard, "btnThisIsRightCard")
        assertTrue(quits(withCard))
        assertTrue(Robo.until { Backend.received("cardsSynced").isNotEmpty() })
        // s1030a makes the wizard quit for a member who has cards.
        assertTrue(quits(wizard("s1030a")))

        // Cards are deep-copied, then removed one by one under the lock so the member has none.
        // The copy is put back at the end of the test.
        val saved = synchronized(Backend.lock()) { serverCards().deepCopy().also { while (serverCards().size() > 0) serverCards().remove(0) } }
        val noCard = wizard("s1030a")
        assertTrue(welcome(noCard))
        Robo.tap(noCard, "btnEnterCard")
        Robo.settle()
        assertTrue(noCard.getFragment() is StoreboxAddCardFragment)
        // The first back returns from add-card to the welcome step, and the second back leaves the
        // wizard.
        noCard.onBackPressed()
        Robo.settle()
        assertTrue("back from add-card goes to the welcome step", welcome(noCard))
        noCard.onBackPressed()
        assertTrue(quits(noCard))

        assertTrue(quits(wizard("s1030b")))
        // With no cards, s1030b alone quits, but a comma list naming S1030A in upper case still
        // shows the welcome step.
        assertTrue(welcome(wizard("S1030B,S1030A")))
        assertTrue(quits(wizard("none")))
        // Only the next showScreen request fails with 500, so even s1030a, which showed the
        // welcome step above, now makes the wizard quit.
        Backend.failNext("GET", "cards/showScreen", 500, "InternalServerError")
        assertTrue("no config skips the wizard", quits(wizard("s1030a")))
        synchronized(Backend.lock()) { serverCards().addAll(saved) }
    }

    @Test
    fun deletingACardTheServerNoLongerHasRefreshesTheList() {
        val a = cardsList()
        // Removes the card from the server without the app knowing, so the delete the user
        // confirms targets a card the server no longer has.
        synchronized(Backend.lock()) { serverCards().remove(serverCards().first { it.asJsonObject["id"].asString == "card-anna-2" }) }
        Robo.tap(a, "btnDeleteCard")
        Robo.settle()
        Robo.tap(a, "btnPositive")
        assertTrue(Robo.until { mastercard !in rows(a) })
        assertEquals(listOf("Visa", visa), rows(a).filterNot { it.startsWith("Expires") })
        // The progress dialog must close on this path too.
        assertFalse("progress dialog gone", Robo.texts(a).any { it.contains("Please wait", true) })
    }

    /** MainActivity: on resume an expired card is told before one expiring soon; without cards the profile offers one. */
    @Test
    fun mainWarnsOfExpiringCardsOnResumeAndOffersTheFirstCard() {
        member()
        AccountManager.syncGeneralContent()
        fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var a = main()
        // A fresh MainActivity warns about the starting cards expiring soon.
        assertTrue(Robo.until { "Card expires soon" in Robo.texts(a) })
        Robo.tap(a, "OK")
        // Setting the second server card's expiryYear to 20 makes the next activity show only the
        // expired warning, so expired is reported instead of soon.
        synchronized(Backend.lock()) { serverCards()[1].asJsonObject.addProperty("expiryYear", 20) }
        a = main()
        assertTrue(Robo.until { "Card expired" in Robo.texts(a) })
        assertFalse("Card expires soon" in Robo.texts(a))
        Robo.tap(a, "OK")

        // With every card removed, Profile offers a first card with Later and Add card choices,
        // and Add card opens the empty cards list.
        synchronized(Backend.lock()) { while (serverCards().size() > 0) serverCards().remove(0) }
        Robo.settle(1000)
        Robo.tap(a, "btnProfile")
        assertTrue(Robo.until { "Later" in Robo.texts(a) })
        Robo.tap(a, "Add card")
        assertTrue(Robo.until { shown(a) is StoreboxCardsFragment && "No cards yet" in Robo.texts(a) })
    }
}
