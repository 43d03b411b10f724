package com.cookieinformation.mobileconsents

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import backend.Backend
import com.cookieinformation.mobileconsents.sdk.ui.ConsentsActivity
import com.cookieinformation.mobileconsents.sdk.ui.ConsentsUISDK
import com.cookieinformation.mobileconsents.sdk.ui.R
import com.cookieinformation.mobileconsents.sdk.ui.UIConsentItem
import com.cookieinformation.mobileconsents.sdk.ui.UIConsentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the manifest's app, so only the SDK's own setup runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentsSdkTest {
    @After
    fun stopServer() = Backend.stop()

    @Test
    fun acceptSelectedIsSavedAndKeptForResendWhileTheServerIsDown() {
        // Port 0 takes any free port; the returned port is reused at 238 so the URL given to init
        // stays valid.
        val port = Backend.start(0)
        val app = RuntimeEnvironment.getApplication()
        // init must run before ConsentsUISDK.sdk or any popup is used.
        ConsentsUISDK.init(app, "clubsalling-android", "local-consents-secret", "club-cookies", "en", "http://localhost:$port/consents/")
        val sdk = ConsentsUISDK.sdk

        // Accept selected: statistics on, the rest as offered (necessary is required and fixed on), kept through a rotation.
        val first = popup(rotate = true) { switch("Necessary").apply { assertTrue(isChecked); assertFalse(isEnabled) }; switch("Statistics").performClick() }
        // NECESSARY is on because it is fixed, STATISTICS is on from the click, and the others
        // stay as offered.
        assertEquals(mapOf(UIConsentType.NECESSARY to true, UIConsentType.FUNCTIONAL to false, UIConsentType.STATISTICS to true,
            UIConsentType.MARKETING to false), first.getOrThrow().associate { it.type to it.accepted })
        assertEquals(setOf("necessary", "statistics"), sdk.getLatestSavedUserConsents().getOrThrow().filter { it.accepted }.map { it.id }.toSet())
        assertEquals(first, runBlocking { ConsentsUISDK.savedItemsAsFlow.first() })
        // single() also asserts that exactly one consents request reached the server.
        val received = Backend.received("consents").single()
        assertEquals(app.packageName, received["packageName"].asString)
        assertEquals(setOf("necessary", "statistics"), accepted(received))

        // Server down: the popup shows the saved choice from the cache, the new choice is stored and kept for resend.
        Backend.stop()
        // Statistics still being checked shows the popup took the earlier choice from the cache
        // while the server was down.
        val second = popup { assertTrue(switch("Statistics").isChecked); switch("Marketing").performClick() }
        assertTrue(second.getOrThrow().single { it.type == UIConsentType.MARKETING }.accepted)
        assertTrue(sdk.getLatestSavedUserConsents().getOrThrow().single { it.id == "marketing" }.accepted)

        Backend.start(port)
        // Restarting the server sends nothing by itself; the stored request waits for an explicit
        // resend.
        assertTrue(Backend.received("consents").isEmpty())
        runBlocking { sdk.resendAllFailedSaveConsentsRequests() }
        // Calling resend a second time must not post again, because single() at 242 fails on a
        // duplicate.
        runBlocking { sdk.resendAllFailedSaveConsentsRequests() }
        assertEquals(setOf("necessary", "statistics", "marketing"), accepted(Backend.received("consents").single()))
    }

    /**
     * Ids of the consents marked accepted in a received request body.
     */
    private fun accepted(saved: com.google.gson.JsonObject) =
        saved["consents"].asJsonArray.map { it.asJsonObject }.filter { it["accepted"].asBoolean }.map { it["id"].asString }.toSet()

    /** Opens the privacy popup from a host activity, runs [choose] in it (then rotates it if [rotate]), taps Accept selected and returns what the flow emitted. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun popup(rotate: Boolean = false, choose: ConsentsActivity.() -> Unit): Result<List<UIConsentItem>> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The coroutine runs on the main looper, so it only moves on while loopUntil idles that
        // looper.
        val result = CoroutineScope(Dispatchers.Main).async { ConsentsUISDK.showPrivacyPopup(host).first() }
        // Peeking leaves the intent queued, and it is taken at 254 to build the popup activity.
        loopUntil { shadowOf(host).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(ConsentsActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        controller.get().choose()
        // Recreating simulates a rotation, so the tap goes to the new instance and tests that the
        // choice survived.
        val popup = if (rotate) controller.recreate().get() else controller.get()
        popup.views().filterIsInstance<Button>().single { it.text == popup.getString(R.string.accept_selected) }.performClick()
        // The deferred completes once the flow emits after the tap.
        loopUntil { result.isCompleted }
        return result.getCompleted()
    }

    /**
     * Matches by title prefix, and single() fails on zero or several rows; the toggle is the
     * consent_state view beside the title.
     */
    private fun ConsentsActivity.switch(title: String) = views().filter { it.id == R.id.consent_title && (it as TextView).text.startsWith(title) }
        .single().let { (it.parent as View).findViewById<CompoundButton>(R.id.consent_state)!! }

    private fun Activity.views(): List<View> {
        // Depth first, each parent before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(window.decorView)
    }

    private fun loopUntil(done: () -> Boolean) {
        // Wall-clock limit of 20 seconds; check throws "timed out" past it.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the due main-looper tasks, and the sleep gives background threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
