/*
 * Exercises the profile area of MainActivity against the in-process backend: the membership card
 * sheet, profile details, support links, data deletion, terms, logout, the newsletter consent
 * switch and receipts. Native graphics mode lets the QR bitmap be read back as pixels. profile()
 * is the shared entry point: it signs in, marks after-login tasks done and opens Profile from the
 * bottom bar. Server member data is read and edited through Backend.member under Backend.lock(),
 * and checks poll with Robo.until while the app's calls complete. started() drains the
 * started-activity queue, so tests call it once to clear old intents before the actions they
 * check. receiptTotalsRule needs no UI and checks only the totals toReceiptModel derives.
 */
package dk.telvetro.clubsalling.jobs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.data.HeimdalReceipt
import dk.telvetro.clubsalling.data.ReceiptPurchase
import dk.telvetro.clubsalling.ext.toReceiptModel
import dk.telvetro.clubsalling.ui.MainActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import screens.AppTermsFragment
import screens.GdprRemovalActivity
import screens.ProfileFragment
import screens.ReceiptsFragment
import screens.membershipcard.MembershipCardBottomSheet
import java.util.Calendar
import java.util.TimeZone

/** Profile, marketing consent and receipts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class ProfileConsentReceiptsTest {
    @Before
    fun setUp() = Robo.backend()

    /**
     * Read again on each access, so it always gives the backend's current object for the test
     * member, and throws if the member is missing.
     */
    private val anna get() = Backend.member("anna@example.com")!!

    /** Anna signed in, on MainActivity's Profile. */
    private fun profile(): MainActivity {
        Robo.signIn()
        AccountManager.syncFeatures()
        AppSettings.postLoginTasksCompleted = true
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Robo.settle(1500)
        Robo.tap(a, "btnProfile")
        // Returns only once Profile is the fragment shown in the content root.
        assertTrue(Robo.until { shown(a) is ProfileFragment })
        return a
    }

    private fun shown(a: MainActivity) = a.getFragment(R.id.viewContentRoot)
    /**
     * Reversed so the list follows the order of the taps that started the activities, as the
     * intent checks below expect.
     */
    private fun started() = generateSequence { shadowOf(Robo.app).nextStartedActivity }.toList().reversed()
    /**
     * Reads the member's newsletter consent flag under the lock, and throws if any level of the
     * preferences path is missing.
     */
    private fun serverConsent() = synchronized(Backend.lock()) {
        anna.getAsJsonObject("userData").getAsJsonObject("preferences").getAsJsonObject("dk").getAsJsonObject("salling")
            .getAsJsonObject("newsletter_clubsalling")["isConsentGranted"].asBoolean
    }
    /**
     * Opens Newsletter from Profile and returns its switch. Callers go back to Profile before
     * calling it again.
     */
    private fun newsletterSwitch(a: MainActivity): CompoundButton {
        Robo.tap(a, "Newsletter")
        Robo.settle()
        return a.findViewById(R.id.marketingConsentSwitch)
    }

    @Test
    fun cardSheetSyncedDetailsChatGdprTermsRateAndContact() {
        // The current UTC hour, used to build opening hours that exclude now.
        val hour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // The window starts two hours ahead and lasts one hour, wrapping past midnight. For hour
        // 23 it is 01:00 to 02:00, so the chat is never open during the test.
        val closed = JsonObject().apply { addProperty("startTime", "%02d:00".format((hour + 2) % 24)); addProperty("endTime", "%02d:00".format((hour + 3) % 24)) }
        synchronized(Backend.lock()) {
            // Every weekday gets the same closed window, so tapping Chat with us must show a toast
            // starting with The chat is open from.
            Backend.state().add("zendeskWorkingHours", JsonObject().apply { listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").forEach { add(it, closed) } })
        }
        // Registers a mail app for mailto:, so Contact us resolves to an activity and its intent
        // is recorded.
        shadowOf(Robo.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        val a = profile()

        // Taps 5 px in from the top-left corner of the card button.
        Robo.tapAt(a.findViewById(R.id.membershipCardButton), 5f, 5f)
        Robo.settle()
        val sheet = a.supportFragmentManager.fragments.filterIsInstance<MembershipCardBottomSheet>().single().requireView()
        assertTrue(Robo.texts(sheet).containsAll(listOf("Anna Jensen", "2900000012345")))
        // ZXing decodes the QR bitmap back, and it must carry the card number shown as text. The
        // window brightness must also be set to 1.
        val qr = (sheet.findViewById<ImageView>(R.id.imageMembershipCardQrCode).drawable as BitmapDrawable).bitmap
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        assertEquals("2900000012345", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text)
        assertEquals(1f, a.window.attributes.screenBrightness)

        // The phone number is changed on the server just before opening details, so seeing it
        // proves the details screen fetched fresh data.
        synchronized(Backend.lock()) { anna.addProperty("phone", "+4587654321") }
        Robo.tap(a, "Profile details")
        assertTrue("details synced", Robo.until { "+4587654321" in Robo.texts(a) })
        a.onBackPressed()
        Robo.settle()
        started()
        Robo.tap(a, "Chat with us")
        Robo.tap(a, "Rate the app")
        Robo.tap(a, "Contact us")
        Robo.tap(a, "Delete my data")
        Robo.settle()
        Robo.tap(a, "Delete")
        Robo.settle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The chat is open from"))
        val intents = started()
        // Chat opens the messaging activity, and Rate and Contact fire implicit intents without a
        // component. Delete my data opens GdprRemovalActivity once its Delete confirm is tapped.
        assertEquals(listOf("zendesk.messaging.MessagingActivity", null, null, "screens.GdprRemovalActivity"), intents.map { it.component?.className })
        assertEquals("https://play.google.com/store/apps/details?id=dk.telvetro.clubsalling", intents[1].dataString)
        assertEquals(Robo.app.getString(R.string.email_contact_us), intents[2].getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Opens the GDPR screen on its own and compares its web view's text.
        val gdpr = Robo.open(GdprRemovalActivity::class.java)
        assertEquals("Delete my data Ask us to delete your personal data. We answer by e-mail within 30 days.",
            Robo.browse(gdpr.findViewById(R.id.termsWebView)))

        Robo.tap(a, "Terms and conditions")
        assertTrue(Robo.until { shown(a) is AppTermsFragment })
        assertTrue(Robo.browse(shown(a)!!.requireView().findViewById(R.id.termsWebView))!!.startsWith("Terms of the app The app shows"))
    }

    @Test
    fun logoutOnlyOnConfirmationClearsTheSessionAndOpensTheLoginIntro() {
        val a = profile()
        started()
        Robo.tap(a, "Log out")
        Robo.settle()
        // Cancelling keeps the account linked. Only the positive button unlinks it, empties the
        // stored card number and starts only the login intro.
        Robo.tap(a, "btnNegative")
        Robo.settle()
        assertTrue(AppSettings.isAccountLinked)
        Robo.tap(a, "Log out")
        Robo.settle()
        Robo.tap(a, "btnPositive")
        Robo.settle()
        assertFalse(AppSettings.isAccountLinked)
        assertEquals("", AppSettings.membershipCardNumber)
        assertEquals(listOf("dk.telvetro.clubsalling.ui.IDPLoginIntroActivity"), started().map { it.component?.className })
    }

    @Test
    fun marketingConsentSwitchReadsAndWritesTheIdpProfile() {
        // Consent is set true on the server before Profile opens, so the app's stored value has to
        // come from the profile fetch.
        synchronized(Backend.lock()) { anna.getAsJsonObject("userData").getAsJsonObject("preferences").getAsJsonObject("dk")
            .getAsJsonObject("salling").getAsJsonObject("newsletter_clubsalling").addProperty("isConsentGranted", true) }
        val a = profile()
        assertTrue("read from /userProfile", Robo.until { AppSettings.isMarketingConsentGranted })
        val on = newsletterSwitch(a)
        assertTrue(on.isChecked)
        on.performClick()
        // Switching off writes false both to the server and to AppSettings. After going back, the
        // second switch turns both true again.
        assertTrue(Robo.until { !serverConsent() && !AppSettings.isMarketingConsentGranted })
        a.onBackPressed()
        Robo.settle()
        newsletterSwitch(a).performClick()
        assertTrue(Robo.until { serverConsent() && AppSettings.isMarketingConsentGranted })
    }

    @Test
    fun marketingConsentFailureKeepsTheStoredValueAndShowsTheError() {
        val a = profile()
        // Only the next userProfile POST fails.
        Backend.failNext("POST", "userProfile", 500, "InternalServerError")
        val switch = newsletterSwitch(a).apply { performClick() }
        assertTrue(Robo.until { Robo.texts(a).any { "500" in it } })
        // After the failure nothing has changed: the server value, the stored setting and the
        // switch all stay off.
        assertFalse(serverConsent() || AppSettings.isMarketingConsentGranted || switch.isChecked)
        Robo.tap(a, "OK")
        a.onBackPressed()
        Robo.settle()
        // Reopening the screen shows the stored value, still off.
        assertFalse("the switch shows the stored value again", newsletterSwitch(a).isChecked)
    }

    @Test
    fun generatedReceiptsListedAndOneShownWithItsTotals() {
        val a = profile()
        // Asks the backend to create its predefined receipts before Receipts opens. execute() runs
        // that call synchronously.
        HeimdalBackend.clubSallingService.generatePredefinedFakeReceipts().execute()
        Robo.tap(a, "Receipts")
        assertTrue(Robo.until { shown(a) is ReceiptsFragment && "359,10" in Robo.texts(a) })
        // Across the list, Aarhus or Aalborg must appear five times in total.
        assertEquals(5, Robo.texts(a).count { it == "Aarhus" || it == "Aalborg" })
        Robo.tap(a, "359,10")
        assertTrue(Robo.until { "Sweater" in Robo.texts(a) })
        // Sweater 399,00 less 10 % staff discount; the RABAT line is listed but left out of the totals.
        val shownTexts = Robo.texts(a).joinToString("|")
        for (part in listOf("Sweater|399,00", "RABAT 10%", "Total|359,10", "399,00|39,90", "VAT|71,82", "Payment completed|359,10"))
            assertTrue("$part in $shownTexts", part in shownTexts)
        val list = a.findViewById<RecyclerView>(R.id.viewReceipt)
        // Scrolls to the last row so it is laid out, then finds it among the attached children by
        // its adapter position.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Robo.settle()
        val last = (0 until list.childCount).map { list.getChildAt(it) }.single { list.getChildAdapterPosition(it) == list.adapter!!.itemCount - 1 }
        assertTrue(last.findViewById<android.view.View>(R.id.viewRcptBarcode).isShown)
        val bounds = Rect().also { list.getDecoratedBoundsWithMargins(last, it) }
        // The space between the row's decorated bounds and its bottom must equal the margin dimen.
        assertEquals("the last row keeps its bottom margin", Robo.app.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_margin_bottom).toInt(), bounds.bottom - last.bottom)
    }

    @Test
    fun receiptsLoadFailureClosesTheProgressShowsTheErrorAndLeaves() {
        val a = profile()
        // Only the receipts GET fails. The error dialog must replace the progress dialog, and OK
        // returns to Profile.
        Backend.failNext("GET", "clubSalling/receipt", 500, "InternalServerError")
        Robo.tap(a, "Receipts")
        assertTrue(Robo.until { Robo.texts(a).any { it.startsWith("Internal server error") } })
        assertFalse("progress dialog gone", Robo.texts(a).any { it.contains("Please wait", true) })
        Robo.tap(a, "OK")
        assertTrue(Robo.until { shown(a) is ProfileFragment })
    }

    @Test
    fun receiptTotalsRule() {
        // Amounts are in hundredths: Coffee 6000 + 1500 VAT gives a line total of 75.0 with VAT
        // 15.0, and quantity 2.0 does not multiply it. Pant 100 gives 1.0. firstTotal 75 + 1 = 76
        // leaves RABAT out. The staff discount is 10 % of 75 = 7.5 and skips pant, VAT is 15 − 1.5
        // = 13.5, and secondTotal is 76 − 7.5 = 68.5.
        val r = HeimdalReceipt(staffDiscount = 10.0, receiptItems = listOf(
            ReceiptPurchase("Coffee", "01", basePrice = 6000, vat = 1500, quantity = 2.0),
            ReceiptPurchase("Pant A", "02", basePrice = 100, vat = 0, quantity = 3.0),
            ReceiptPurchase("RABAT 10%", "01", basePrice = -750, vat = -150, quantity = 1.0))).toReceiptModel()
        assertEquals("line amounts with VAT, RABAT left out", 76.0, r.firstTotal, 1e-9)
        assertEquals("VAT less the staff discount", 13.5, r.vatTotal, 1e-9)
        assertEquals("no staff discount on pant", 7.5, r.staffDiscountTotal, 1e-9)
        assertEquals("pant is the line's amount", 1.0, r.pantTotal, 1e-9)
        assertEquals(68.5, r.secondTotal, 1e-9)
        // Only the second line is flagged as pant.
        assertEquals(listOf(false, true, false), r.items.map { it.pant })
        assertEquals(75.0 to 15.0, r.items[0].total to r.items[0].vat)
    }
}
