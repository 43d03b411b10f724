/*
 * Robolectric tests of where dashboard taps lead: info cards, the event and brand-card web views,
 * and the Shop tab. They also cover the routing rule behind an info card's click listener, store
 * details falling back to stored data, and the CALL_PHONE request flow. dashboard() opens
 * MainActivity once the list holds more than five items. tapRow scrolls to a section before
 * tapping inside it, shown() reads the fragment in viewContentRoot, and web() finds a WebView in
 * that fragment's view. Outgoing intents are read through started(), which drains the queue, so a
 * bare started() call clears it before the step being checked.
 */
package dk.telvetro.clubsalling.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import backend.Backend
import com.google.gson.JsonObject
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.ShadowPostingWebView
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalInfoCardMetaContent
import dk.telvetro.clubsalling.ui.DashboardFragment
import dk.telvetro.clubsalling.ui.InfoCardActivity
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.MyDayPeridosListView
import dk.telvetro.clubsalling.ui.ShopFragment
import dk.telvetro.clubsalling.ui.StoreActivity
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
import screens.InfoCardFragment
import screens.InfoCardWebViewFragment
import screens.StoreDetailsFragment
import screens.brandcard.BrandCardWebViewFragment
import screens.event.EventCardWebViewFragment

/** Info cards, brand-card and event web views, the Shop tab; store details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class InfoCardsShopStoresTest {
    /**
     * Every page load in the web views must carry exactly these headers, compared as a whole map.
     */
    private val headers = mapOf("x-language" to "en", "Referer" to "android-app://dk.telvetro.clubsalling")

    @Before
    fun setUp() {
        Robo.backend()
        AppSettings.clear()
    }

    @After
    fun tearDown() = Robo.closeAll()

    /** Anna signed in, on her dashboard with its content synced. */
    private fun dashboard(): MainActivity {
        Robo.signIn()
        AccountManager.syncFeatures()
        AppSettings.postLoginTasksCompleted = true
        return Robo.open(MainActivity::class.java).also { a ->
            assertTrue(Robo.until { list(a).myDayAdapter.itemCount > 5 })
            Robo.settle(1000)
        }
    }

    private fun list(a: Activity) = a.findViewById<MyDayPeridosListView>(R.id.viewPeriodsList)
    private fun shown(a: MainActivity) = a.getFragment(R.id.viewContentRoot)
    /**
     * Throws if no fragment is shown or if it has no view.
     */
    private fun web(a: MainActivity, id: Int = R.id.infoCardWebView) = shown(a)!!.requireView().findViewById<WebView>(id)

    /**
     * Settles after onBackPressed so the fragment change is done before the next assertion.
     */
    private fun back(a: Activity) {
        a.onBackPressed()
        Robo.settle()
    }

    /** Scrolls the dashboard to its first row of [type] and taps [name] there. */
    private fun tapRow(a: MainActivity, type: Class<*>, name: String) {
        val list = list(a)
        // first throws when no row of the type exists, failing the test at that point.
        list.scrollToItem((0 until list.myDayAdapter.itemCount).first { type.isInstance(list.myDayAdapter.getItem(it)) })
        Robo.settle(300)
        Robo.tap(a, name)
        Robo.settle()
    }

    /** The intents the app handed to the system since the last call, oldest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(Robo.app).nextStartedActivity }.toList().reversed()

    /**
     * Keeps only ACTION_CALL intents, as their tel: data strings.
     */
    private fun calls() = started().filter { it.action == Intent.ACTION_CALL }.map { it.dataString }

    /**
     * Reads the body of the WebView's last POST as form parameters by prefixing "?" and parsing it
     * as a URI query, so "a=1&b=2" becomes {a=1, b=2}. lastPost!! throws if nothing was posted.
     */
    private fun posted(web: WebView): Map<String, String> =
        Uri.parse("?" + String((shadowOf(web) as ShadowPostingWebView).lastPost!!.second)).let { u ->
            u.queryParameterNames.associateWith { u.getQueryParameter(it)!! }
        }

    @Test
    fun infoCardsEventAndBrandCardsAndTheShopTabOpenTheirScreens() {
        val a = dashboard()
        Robo.tap(a, "Welcome to the club")
        Robo.settle()
        assertTrue(shown(a) is InfoCardFragment)
        assertTrue(Robo.texts(a).containsAll(listOf("News", "Read what's new Welcome to the club", "New benefits every month.")))
        // Opened bare, with no card in its intent, the activity must still show the card chosen on
        // the dashboard.
        val card = Robo.open(InfoCardActivity::class.java)
        assertTrue("the activity shows the chosen card", "See you in store" in Robo.texts(card))
        back(a)

        Robo.tap(a, "Spring fashion")
        Robo.settle()
        assertTrue(shown(a) is InfoCardWebViewFragment)
        // The page comes from Backend's base URL under /page/infoCards/<id>, loaded with the fixed
        // headers.
        assertEquals("${Backend.baseUrl()}/page/infoCards/ic-web", shadowOf(web(a)).lastLoadedUrl)
        assertEquals(headers, shadowOf(web(a)).lastAdditionalHttpHeaders)
        assertEquals("Spring fashion Spring fashion The new collection is here", Robo.browse(web(a)))
        back(a)

        tapRow(a, MyDayPeridosListView.EventsListItem::class.java, "Wine evening")
        assertTrue(shown(a) is EventCardWebViewFragment)
        assertEquals("${Backend.baseUrl()}/page/events/ev-wine", shadowOf(web(a)).lastLoadedUrl)
        assertEquals(headers, shadowOf(web(a)).lastAdditionalHttpHeaders)
        assertEquals("Wine evening Wine evening Sign up", Robo.browse(web(a)))
        back(a)
        tapRow(a, MyDayPeridosListView.BrandCardsListItem::class.java, "Glow spring news")
        assertTrue(shown(a) is BrandCardWebViewFragment)
        assertEquals("${Backend.baseUrl()}/page/brandCards/bc-glow", shadowOf(web(a)).lastLoadedUrl)
        assertEquals("Glow Glow spring news See more", Robo.browse(web(a)))
        back(a)

        Robo.tap(a, "Shop")
        Robo.settle()
        val shop = web(a, R.id.shopWebView)
        // The Shop tab first loads the launch-post URL and shows a loading text. Browsing it sends
        // one shop login with appUserId and the redirect URL, after which the loading text is
        // gone.
        assertEquals(a.getString(R.string.shopping_launch_post_url), shadowOf(shop).lastLoadedUrl)
        assertTrue("Loading the shop" in Robo.texts(a))
        Robo.browse(shop)
        val login: JsonObject = Backend.received("shop").single()
        assertEquals("u-anna", login["appUserId"].asString)
        assertEquals(a.getString(R.string.shopping_redirect_url), login["redirectUrl"].asString)
        assertFalse("the shop's page is shown", "Loading the shop" in Robo.texts(a))

        // Two history entries give the WebView something to go back to. The first back press is
        // spent on a single goBack inside the shop, and the second leaves for the dashboard.
        shadowOf(shop).pushEntryToHistory(a.getString(R.string.shopping_redirect_url))
        shadowOf(shop).pushEntryToHistory("${Backend.baseUrl()}/shop/done?page=2")
        back(a)
        assertTrue("back steps back in the shop", shown(a) is ShopFragment)
        assertEquals(1, shadowOf(shop).goBackInvocations)
        back(a)
        assertTrue(shown(a) is DashboardFragment)
    }

    /**
     * The route of a tapped info card: web view and web shop -> the shop at the card's link; web view -> the
     * card's web view; otherwise by button behaviour (S80 -> the native card, "link" -> the browser, else nothing).
     * A game card hides the membership-card button while it is shown.
     */
    @Test
    fun infoCardRoutingRule() {
        val a = dashboard()
        // The listener is invoked directly with built cards, bypassing the dashboard rows.
        val tap = (shown(a) as DashboardFragment).onInfoCardClickListener
        fun card(webview: Boolean?, webshop: Boolean?, behaviour: String, link: String, game: Boolean? = false) =
            HeimdalInfoCard(id = "c", metaContent = HeimdalInfoCardMetaContent(buttonBehavior = behaviour, link = link),
                showInWebview = webview, linkToWebshop = webshop, webviewTitle = "Card", experiencesGame = game)

        // Both flags set with a link: the shop opens, and its POST carries the card's link as
        // redirectUrl.
        tap(card(true, true, "link", "https://shop.example/sale"))
        Robo.settle()
        assertTrue(shown(a) is ShopFragment)
        assertEquals("https://shop.example/sale", posted(web(a, R.id.shopWebView))["redirectUrl"])
        back(a)
        // Web view without web shop: the card's link loads in the info-card web view.
        tap(card(true, false, "S80", "https://club.example/news"))
        Robo.settle()
        assertTrue(shown(a) is InfoCardWebViewFragment)
        assertEquals("https://club.example/news", shadowOf(web(a)).lastLoadedUrl)
        back(a)
        // Both flags set but an empty link: routing falls to the button behaviour, and S80 opens
        // the native card.
        tap(card(true, true, "S80", ""))
        Robo.settle()
        assertTrue("no link: by behaviour", shown(a) is InfoCardFragment)
        back(a)

        // Clears the intent queue so only the intents from the next three taps are compared.
        started()
        // Of these three taps, only the "link" card with a URL starts ACTION_VIEW. An empty link
        // and an unknown behaviour start nothing, and null flags route like false ones.
        tap(card(false, false, "link", "https://club.example/news"))
        tap(card(false, false, "link", ""))
        tap(card(null, null, "other", "https://club.example/other"))
        Robo.settle()
        assertEquals(listOf("${Intent.ACTION_VIEW} https://club.example/news"), started().map { "${it.action} ${it.dataString}" })
        assertTrue(shown(a) is DashboardFragment)

        val button = a.findViewById<View>(R.id.membershipCardButton)
        assertEquals(View.VISIBLE, button.visibility)
        tap(card(false, false, "S80", "", game = true))
        Robo.settle()
        assertEquals(View.GONE, button.visibility)
        back(a)
        assertEquals(View.VISIBLE, button.visibility)
    }

    /** Opens the dashboard's first store (Aalborg). */
    private fun openStore(a: MainActivity): StoreDetailsFragment {
        tapRow(a, MyDayPeridosListView.StoreListItem::class.java, "btnShowStore1")
        return shown(a) as StoreDetailsFragment
    }

    /**
     * Stores[0] in Backend's state is Aalborg. Its storeData object is changed in place, so a
     * later store fetch returns the change.
     */
    private fun aalborg(): JsonObject = Backend.state().getAsJsonArray("stores")[0].asJsonObject
        .getAsJsonObject("metaContent").getAsJsonObject("storeData")

    @Test
    fun storeDetailsShowTheStoredThenSyncedStoreWithHoursRouteCallAndEmail() {
        val a = dashboard()
        list(a).scrollToItem((0 until list(a).myDayAdapter.itemCount).first { list(a).myDayAdapter.getItem(it) is MyDayPeridosListView.StoreListItem })
        Robo.settle(300)
        assertTrue("today's hours on the store card", Robo.texts(a).any { it.matches(Regex("Open today \\d\\d:\\d\\d - \\d\\d:\\d\\d")) })
        // The address changes under Backend's lock, then the next store GET fails. The first open
        // must show the address held on the device, and the second, whose request succeeds, the
        // new one.
        synchronized(Backend.lock()) { aalborg().addProperty("address", "Boulevarden 2, 9000 Aalborg") }
        Backend.failNext("GET", "clubSalling/store", 500, "InternalServerError")
        openStore(a)
        assertTrue("the stored store", "Algade 1, 9000 Aalborg" in Robo.texts(a))
        back(a)
        openStore(a)
        val texts = Robo.texts(a)
        assertTrue("synced and rendered again: $texts", "Boulevarden 2, 9000 Aalborg" in texts)
        // One row per weekday.
        assertEquals(7, a.findViewById<android.view.ViewGroup>(R.id.viewHoursRoot).childCount)
        assertTrue(texts.containsAll(listOf("Sunday", "Closed", "Monday", "09:30 - 19:00")))

        started()
        Robo.tap(a, "btnRoute")
        // CALL_PHONE is granted before the call tap, so the call goes out without a permission
        // request.
        shadowOf(Robo.app).grantPermissions(Manifest.permission.CALL_PHONE)
        Robo.tap(a, "btnCallUs")
        Robo.tap(a, "btnWriteUs")
        // Decoded so spaces and commas compare as written. The order is route, call, then mail, as
        // tapped.
        assertEquals(listOf("google.navigation:q=Boulevarden 2, 9000 Aalborg", "tel:+4511111111", "mailto:aalborg@store.example"),
            started().map { Uri.decode(it.dataString) })

        // StoreActivity opened bare also shows the synced address.
        val store = Robo.open(StoreActivity::class.java)
        assertTrue("Boulevarden 2, 9000 Aalborg" in Robo.texts(store))
    }

    /** The user answers the permission dialog the app opened; returns the permissions it asked for. */
    private fun answer(a: Activity, grant: Boolean): List<String> {
        // The newest permission request among the started intents. Granting updates the app's
        // permission state first, then receiveResult answers with one result per asked permission,
        // all granted or all denied.
        val request = started().last { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadowOf(Robo.app).grantPermissions(*asked)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { result }))
        Robo.settle()
        return asked.toList()
    }

    @Test
    fun callWithPermissionDeniedAsksAndDoesNotCall() {
        val a = dashboard()
        openStore(a)
        // Denied at app level, so the tap must ask first. started() clears the queue so only this
        // tap's intents count.
        shadowOf(Robo.app).denyPermissions(Manifest.permission.CALL_PHONE)
        started()
        Robo.tap(a, "btnCallUs")
        // After a denial, CALL_PHONE is the only permission asked and no call intent goes out.
        assertEquals(listOf(Manifest.permission.CALL_PHONE), answer(a, grant = false))
        assertEquals(emptyList<String>(), calls())

        // A second tap asks again, and granting places the call right away with no further tap.
        Robo.tap(a, "btnCallUs")
        answer(a, grant = true)
        assertEquals(listOf("tel:+4511111111"), calls())
    }
}
