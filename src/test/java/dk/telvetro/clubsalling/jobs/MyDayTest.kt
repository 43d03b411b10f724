package dk.telvetro.clubsalling.jobs

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cs.components.TriangleLabelView
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.FsmPresenter.MyDayState
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.Robo
import dk.telvetro.clubsalling.ext.beginOfDay
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.MyDayBookedFragment
import dk.telvetro.clubsalling.ui.MyDayFragment
import dk.telvetro.clubsalling.ui.MyDayPendingFragment
import dk.telvetro.clubsalling.ui.MyDayPeriodActivity
import dk.telvetro.clubsalling.ui.MyDayPeridosListView
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.PeriodsReelListItem
import dk.telvetro.clubsalling.ui.MyDayPeridosListView.StoreListItem
import dk.telvetro.clubsalling.ui.MyDayPeriodView
import dk.telvetro.clubsalling.ui.TosActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import screens.MyDayInProgressFragment
import screens.MyDayTermsFragment
import screens.benefits.MyDayGeneralReadMoreFragment
import java.util.Calendar
import java.util.Date

/** My Day, run from the start against the backend stand-in; texts measured as on a device, so the calendar keeps all its weeks on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyDayTest {
    private val day = 86_400_000L

    /**
     * Frames run only as the clock moves (Choreographer paused): else each frame of a running animation moves the clock
     * on by itself, and the booked day's rotating logo (a spring its timer restarts each second) can keep the looper
     * busy for minutes.
     */
    @Before
    fun setUp() {
        Robo.backend()
        ShadowChoreographer.setPaused(true)
    }

    /** A signed-in member on the MyDay tab: the list of the periods synced from the stand-in. */
    private fun myDayTab(): MainActivity {
        Robo.signIn()
        AppSettings.postLoginTasksCompleted = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(Robo.until {
            activity.findViewById<MyDayPeridosListView>(R.id.viewPeriodsList)?.myDayAdapter?.currentItems?.any { it is StoreListItem } == true
        })
        Robo.tap(activity, "menu_navigation_myday")
        Robo.settle(500)
        return activity
    }

    private fun shown(activity: FragmentActivity, root: Int = R.id.viewContentRoot) =
        activity.supportFragmentManager.findFragmentById(root)

    private fun bookings() = Backend.member("anna@example.com")!!.getAsJsonArray("bookings").map { it.asJsonObject }
        .associate { it["myDayPeriodId"].asString to it["selectedDate"].asString }

    /** The time machine: the app's clock (as the developer menu sets it) and the stand-in's. */
    private fun clock(at: Long) {
        AppSettings.customClockShiftTs = at
        Backend.setTime(at)
        Robo.settle(1500)
    }

    /** Taps [date] in the month calendar, paging to its month with the arrow first. */
    private fun tapDay(activity: Activity, date: Date) {
        val pager = Robo.find(activity, "viewCalendar") as MyDayPeriodView
        while (pager.currentItem < pager.periodAdapter.getMonthPosition(date)) Robo.tap(activity, "btnScrollRight")
        Robo.settle(500)
        val at = Calendar.getInstance().apply { time = date }
        val first = (at.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val cell = (first[Calendar.DAY_OF_WEEK] - first.firstDayOfWeek + 7) % 7 + at[Calendar.DAY_OF_MONTH] - 1
        val header = activity.resources.getDimensionPixelSize(R.dimen.header_month_height)
        val row = (activity.resources.getDimensionPixelSize(R.dimen.calendar_height) - header) / 7
        Robo.tapAt(pager, pager.width / 7f * (cell % 7 + 0.5f), header + row * (cell / 7 + 1.5f))
        Robo.settle(300)
    }

    /** The MyDay 20% period opened from its row of the list, past its intro, on the calendar. */
    private fun openCalendar(activity: MainActivity) {
        Robo.tap(activity, "MyDay 20%")
        assertTrue(Robo.until { shown(activity) is MyDayFragment })
        Robo.tap(activity, "btnGoToMyDay")
    }

    @Test
    fun bookCancelAndBookAgainThenTheBookedDayIsInProgress() {
        val activity = myDayTab()
        val badges = Robo.views(activity.window.decorView).filterIsInstance<TriangleLabelView>().filter { it.isShown }
        assertEquals(listOf("TODAY"), badges.map { it.primaryText })

        openCalendar(activity)
        val date = Date(AccountManager.getMyDayPeriod("md-open")!!.findNearestBookableDay()!!.day)
        fun book() {
            tapDay(activity, date)
            assertTrue(date.toFormattedString("dd. MMMM") in Robo.texts(activity))
            Robo.tap(activity, "btnBookDay")
            assertTrue(Robo.until { shown(activity) is MyDayBookedFragment })
            assertEquals(date.toFormattedString("yyyy-MM-dd"), bookings()["md-open"])
        }
        book()
        assertTrue(Robo.until { date.toFormattedString("dd. MMMM yyyy") in Robo.texts(activity) })

        Robo.tap(activity, "btnAddBookingToCalendar")
        val event = shadowOf(Robo.app).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, event.action)
        assertEquals(date.beginOfDay().time, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertTrue(AppSettings.isBookingAlreadyAddedToCalendar(AccountManager.getMyDayPeriod("md-open")!!.findCurrentBooking()!!)!!)
        assertTrue(Robo.until { runCatching { Robo.find(activity, "btnAddBookingToCalendar") }.isFailure })

        Robo.tap(activity, "btnCancelMyDay")
        assertTrue(Robo.until { shown(activity) is MyDayFragment })
        assertNull(bookings()["md-open"])
        Robo.tap(activity, "btnGoToMyDay")
        book()

        clock(date.time + day / 2)
        assertTrue(shown(activity) is MyDayInProgressFragment)
        assertTrue("MYDAY IS TODAY" in Robo.texts(activity) && date.toFormattedString("dd. MMMM") in Robo.texts(activity))
        val logo = Robo.find(activity, "imageRotatingLogo")
        assertTrue(Robo.until { logo.rotation > 0f })

        Robo.tap(activity, "Share")
        assertTrue(Robo.until { shown(activity) is MyDayTermsFragment })
        assertTrue("One booking per period. Cancel until the day before." in Robo.texts(activity))
        Robo.tap(activity, "btnPrivacyPolicy")
        assertEquals(TosActivity::class.java.name, shadowOf(Robo.app).nextStartedActivity.component!!.className)
        // Back from the terms (once they have replaced it), the logo of the new view turns.
        Robo.settle(1000)
        activity.onBackPressed()
        assertTrue(Robo.until { shown(activity) is MyDayInProgressFragment })
        val newLogo = Robo.find(activity, "imageRotatingLogo")
        assertTrue(newLogo !== logo && Robo.until { newLogo.rotation > 0f })

        // The dashboard's read-more opens the general MyDay text on the MyDay tab.
        Robo.tap(activity, "Home")
        Robo.settle(1000)
        val list = activity.findViewById<MyDayPeridosListView>(R.id.viewPeriodsList)
        list.scrollToPosition(list.myDayAdapter.currentItems.indexOfFirst { it is PeriodsReelListItem })
        Robo.settle(300)
        Robo.tap(activity, "Read more about MyDay")
        assertTrue(Robo.until { shown(activity) is MyDayGeneralReadMoreFragment })
    }

    @Test
    fun theStateFollowsThePeriodItsBookingAndTheClockAlsoInThePeriodActivity() {
        Robo.signIn()
        runBlocking { AccountManager.sync(silentMode = true) }
        val now = System.currentTimeMillis()
        fun open(id: String) = Robolectric.buildActivity(MyDayPeriodActivity::class.java,
            Intent(Robo.app, MyDayPeriodActivity::class.java).putExtra("id", id)).setup().get().also { Robo.settle(500) }
        fun MyDayPeriodActivity.state() = fsm.lastState to shown(this, R.id.viewMainScreenRoot)?.javaClass

        // Open for booking: bookable days left; when the clock passes the last day booked in time, unbookable.
        val open = open("md-open")
        assertEquals(MyDayState.PeriodUnbooked to MyDayFragment::class.java, open.state())
        Robo.tap(open, "btnGoToMyDay")
        open.onBackPressed()
        assertFalse("back from the calendar returns to the intro", open.isFinishing)
        clock(now + 24 * day)
        assertEquals(MyDayState.PeriodUnbookable to MyDayFragment::class.java, open.state())
        clock(now + 22 * day)
        assertEquals(MyDayState.PeriodUnbooked to MyDayFragment::class.java, open.state())

        // Pending: with bookable days, and still pending once none is left.
        val pending = open("md-next")
        assertEquals(MyDayState.PeriodPending to MyDayPendingFragment::class.java, pending.state())
        clock(now + 60 * day)
        assertEquals(MyDayState.PeriodPending to MyDayPendingFragment::class.java, pending.state())

        // Booked today: before, on and after the booked day.
        AppSettings.customClockShiftTs = 0
        val booked = open("md-today")
        assertEquals(MyDayState.PeriodBookedOnDate to MyDayInProgressFragment::class.java, booked.state())
        clock(now - day)
        assertEquals(MyDayState.PeriodBookedBeforeDate to MyDayBookedFragment::class.java, booked.state())
        clock(now + day)
        assertEquals(MyDayState.PeriodBookedAfterDate to MyDayFragment::class.java, booked.state())
    }

    @Test
    fun anUnbookableDayCannotBeChosenAndABookingTheStandInRefusesLeavesTheDayUnbooked() {
        val activity = myDayTab()
        openCalendar(activity)
        val period = AccountManager.getMyDayPeriod("md-open")!!
        val tooSoon = period.myDays.first { !period.canBeBooked(it) && !it.isExpired }
        tapDay(activity, Date(tooSoon.day))
        assertFalse(activity.findViewById<View>(R.id.selectedDayLedRoot).isShown)

        // The stand-in's clock has moved on: the chosen day is now inside the lead time.
        val date = Date(period.findNearestBookableDay()!!.day)
        tapDay(activity, date)
        Backend.setTime(date.time - 3 * day)
        Robo.tap(activity, "btnBookDay")
        assertTrue(Robo.until { Robo.texts(activity).any { "Book at least 7 days ahead" in it } })
        assertTrue(shown(activity) is MyDayFragment)
        assertTrue(Robo.find(activity, "btnBookDay").isEnabled)
        assertNull(bookings()["md-open"])
        assertNull(AccountManager.getMyDayPeriod("md-open")!!.findCurrentBooking())
    }
}
