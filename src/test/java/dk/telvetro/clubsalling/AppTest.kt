package dk.telvetro.clubsalling

import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's App starts, and AccountManager keeps what the backend sends in its ObjectBox store. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Before
    fun startBackend() {
        Backend.start(0)
        AppSettings.customApiEnpoint = Backend.baseUrl()
        HeimdalBackend.rebuildClient()
    }

    @After
    fun stopBackend() = Backend.stop()

    @Test
    fun appStartsAndAccountManagerStoresFeaturesAndMyDayPeriods() {
        assertSame(RuntimeEnvironment.getApplication(), App.self)

        Backend.setFeature("ForcedLogout", true)
        assertTrue(AccountManager.syncFeatures())
        // Passes only if feature lookup ignores case, because the name was set as "ForcedLogout".
        assertTrue(AccountManager.isFeatureEnabled("forcedlogout"))
        assertFalse(AccountManager.isFeatureEnabled("ZendeskChatBubble"))
        // A local update, read back through the features list.
        AccountManager.updateFeature("ZendeskChatBubble", true)
        assertTrue(AccountManager.features.first { it.name == "ZendeskChatBubble" }.enabled)

        runBlocking { AccountManager.sync(silentMode = true) }
        val periods = AccountManager.mydayPeriods()
        assertTrue(periods.isNotEmpty())
        val period = periods.first { it.myDays.isNotEmpty() }
        val day = period.myDays.first()
        // The day's period relation must lead back to the same backend period.
        assertEquals(period.backendId, day.period.target.backendId)
        assertEquals(day.pk, AccountManager.findDay(period.backendId, day.day)!!.pk)
    }
}
