/*
 * Defines the developer and support menu as one enum whose constants each carry a section, a fixed
 * title and an autoclose flag, and override hooks to act on a BaseActivity host. Entries open
 * pickers and dialogs, swap in fragments or start activities directly; heavier work runs off the
 * UI thread, through GlobalScope on SGIO or Anko's doAsync. Failures are hopped back onto SGUI
 * before any UI is touched. Visibility and labels come from shouldHide and dynamicTitle, which
 * read AppSettings state on each call, so the same constant can change its label or be hidden
 * between showings.
 */
package dk.telvetro.clubsalling

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.text.InputType
import com.afollestad.materialdialogs.MaterialDialog
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ui.AppFeaturesActivity
import dk.telvetro.clubsalling.ui.IDPLoginIntroActivity
import dk.telvetro.clubsalling.util.SallingClock
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import screens.IDPBirthdaySelectionFragment
import screens.IDPGenderSelectionFragment

/**
 * autoclose defaults to false and is passed as true only by ResetAppActivationOncePerDayCounter,
 * ChangeLanguage, ResetCustomHost, ResetAppData and ShowCookieConsent.
 */
enum class TestAction(
        val section : TestSection,
        val title : String,
        val autoclose : Boolean = false) {


    ShowIOSDateSelector(TestSection.Testing, "Show iOS Style Date Selector") {
        override fun execute(host: BaseActivity<*>) {
            // Shows the bottom-sheet picker with only the month, year and day-of-month columns; no
            // listener is attached, so a picked value goes nowhere.
            SingleDateAndTimePickerDialog.Builder(host)
                    .bottomSheet()
                    .displayMinutes(false)
                    .displayHours(false)
                    .displayDays(false)
                    .displayMonth(true)
                    .displayYears(true)
                    .displayDaysOfMonth(true)
                    .display()
        }
    },

    ShowBirthdayScreenSelector(TestSection.Testing, "Show Birthday Screen Selector") {
        override fun execute(host: BaseActivity<*>) {
            // The gender entry below calls setFragment with the same null and false arguments.
            host.setFragment(null, IDPBirthdaySelectionFragment(), false)
        }
    },

    ShowGenderSelectorScreen(TestSection.Testing, "Show Gender Selector") {
        override fun execute(host: BaseActivity<*>) {
            host.setFragment(null, IDPGenderSelectionFragment(), false)
        }
    },

    GenerateFakeReceipts(TestSection.Testing, "Generate Mock Receipts") {
        override fun execute(host: BaseActivity<*>) {
            // The dialog is shown on the calling thread before the coroutine starts, and nothing
            // in this method dismisses it.
            host.showBlockingProgressDialog()
            // GlobalScope is not tied to the host's lifecycle, so the job keeps running if the
            // screen closes; it receives the coroutine scope as its argument.
            GlobalScope.launch(SGIO) {
                GenerateFakeReceiptsJob(host).execute(this)
            }

        }
    },

    GeneratePredefinedFakeReceipts(TestSection.Testing, "Generate Predefined Mock Receipts") {
        override fun execute(host: BaseActivity<*>) {
            host.showBlockingProgressDialog()
            GlobalScope.launch(SGIO) {
                GeneratePredefinedFakeReceiptsJob(host).execute(this)
            }

        }
    },

    DeleteReceipts(TestSection.Testing, "Delete Receipts") {
        override fun execute(host: BaseActivity<*>) {
            host.showBlockingProgressDialog()
            GlobalScope.launch(SGIO) {
                DeleteReceiptsJob(host).execute(this)
            }
        }
    },

    /*
     *
     * TIME MACHINE
     * */
    SimulateCustomDate(TestSection.Testing, "Simulate Custom Day") {
        // The suppression attaches to dynamicTitle, the next declaration, not to the blank line.
        @Suppress("DEPRECATION")

        override fun dynamicTitle(): String {
            // Any positive shift counts as active, and the label then shows SallingClock's shifted
            // time, recomputed on every call; zero or a negative value falls back to the static
            // title.
            if (AppSettings.customClockShiftTs > 0) {
                return "Simulating ${SallingClock.now().toFormattedString()}"
            } else {
                return this.title
            }
        }

        override fun shouldHide(): Boolean {
            return false
        }

        override fun execute(host: BaseActivity<*>) {
            // Seeding from SallingClock rather than the device clock opens the picker on the
            // currently simulated date.
            val c = Calendar.getInstance()
            c.time = SallingClock.now()
            // Calendar.MONTH is zero-based and the picker reports months the same way, so May
            // arrives as 4 and is passed on unchanged.
            val dpd = DatePickerDialog.newInstance({ _, year, month, day ->
                onSetTimeFor(host, year, month, day)
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            dpd.show(host.fragmentManager, "dpd")
        }

        private fun onSetTimeFor(host: BaseActivity<*>, year: Int, month: Int, day: Int) {

            // Only the hour, minute and second of c2 are read below; the chosen date travels
            // separately as year, month and day.
            val c2 = Calendar.getInstance()
            c2.time = SallingClock.now()
            c2.set(Calendar.YEAR, year)
            c2.set(Calendar.MONTH, month)
            c2.set(Calendar.DAY_OF_MONTH, day)

            // The trailing true selects 24-hour mode, and the callback forwards all six fields
            // together.
            val tpd = TimePickerDialog.newInstance({ _, hour, minute, second ->
                onSetTimeMachineTime(host, year, month, day, hour, minute, second)
            }, c2.get(Calendar.HOUR_OF_DAY), c2.get(Calendar.MINUTE), c2.get(Calendar.SECOND), true)

            tpd.show(host.fragmentManager, "dpd")
        }


        private fun onSetTimeMachineTime(host: BaseActivity<*>, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
            // doAsync runs the block on a background executor and sends any exception to the
            // handler. Because getWithPremiumStatus follows in the same block, it runs only if
            // SetTimeMachineTimeTask returns without throwing.
            doAsync({ err -> SetTimeMachineTimeErrorHandler(host)(err) }) {
                SetTimeMachineTimeTask(year, month, day, hour, minute, second, host)(this)
                HeimdalBackend.getWithPremiumStatus(true, true)
            }
        }
    },


    SetMayFirst(TestSection.Testing, "Set day May 1st") {
        override fun execute(host: BaseActivity<*>) {
            host.showBlockingProgressDialog()
            // Same pattern as the custom date, but with a blocking progress dialog shown first;
            // the premium refresh is skipped if SetMayFirstAsync throws.
            doAsync({ err -> SetMayFirstErrorHandler(host)(err) }) {
                SetMayFirstAsync(host)(this)
                HeimdalBackend.getWithPremiumStatus(true, true)
            }

        }
    },


    ResetTimeMachineTime(TestSection.Testing, "Reset Time Simulation") {

        override fun execute(host: BaseActivity<*>) {

            // clock shift
            host.showBlockingProgressDialog()
            // The premium refresh again runs only after a successful reset of the clock shift.
            doAsync({ err -> ResetTimeMachineTimeExecuteLambda(host)(err) }) {
                ResetTimeMachineTimeAsync(host)(this)
                HeimdalBackend.getWithPremiumStatus(true, true)
            }
        }
    },

    ResetAppActivationOncePerDayCounter(TestSection.Testing, "Reset AppActivated once per day event counter", true) {
        override fun execute(host: BaseActivity<*>) {
            // This runs synchronously on the caller's thread, with no background work and no
            // progress dialog.
            AppSettings.lastAppActivatedEventSentTs = 0
        }
    },

    SyncServerTime(TestSection.Testing, "Sync server time") {
        override fun execute(host: BaseActivity<*>) {
            // Anko calls the error handler on the background thread, which is why onErrAsync
            // relaunches on SGUI before reporting.
            doAsync({ err -> onErrAsync(err, host) }) {
                SyncServerTimeTask(host)(this)
            }
        }

        override fun onErrAsync(err: Throwable, host: BaseActivity<*>) {
            GlobalScope.launch(SGUI) {
                syncServerTimeErrAsync(host, err)
            }
        }
    },

    SetCustomHost(TestSection.Testing, "Specify Custom API") {
        override fun shouldHide(): Boolean {
            // isBlank treats an empty or whitespace-only endpoint as unset. Because
            // ResetCustomHost hides on the opposite test of the same setting, exactly one of the
            // two entries is visible at a time.
            return !AppSettings.customApiEnpoint.isBlank()
        }

        override fun execute(host: BaseActivity<*>) {
            // The input is prefilled with the last used endpoint, and the false argument disallows
            // empty input.
            MaterialDialog.Builder(host)
                    .title("Custom Api Endpoint")
                    .input("http://...", AppSettings.lastUsedCustomApiEndpoint, false) { _, input ->
                        AppSettings.customApiEnpoint = input.toString()
                        // The endpoint is stored before the client is rebuilt in the background.
                        doAsync({ err -> onErrAsync(err, host) }) {
                            HeimdalBackend.rebuildClient()
                        }

                    }
                    .show()
        }

        override fun onErrAsync(err: Throwable, host: BaseActivity<*>) {
            // On failure the endpoint is cleared and the client rebuilt again, still on the
            // background thread, before the error is shown; this makes SetCustomHost visible
            // again.
            AppSettings.customApiEnpoint = ""
            HeimdalBackend.rebuildClient()
            GlobalScope.launch(SGUI) {
                setCustomHostErrAsync(host, err)
            }
        }
    },

    ResetCustomHost(TestSection.Testing, "Back to official API", true) {
        override fun shouldHide(): Boolean {
            return AppSettings.customApiEnpoint.isBlank()
        }

        override fun execute(host: BaseActivity<*>) {
            doAsync({ err -> onErrAsync(err, host) }) {
                // This entry passes only the async context, not the host.
                ResetCustomHostExecuteLambda(this)
            }
        }

        override fun onErrAsync(err: Throwable, host: BaseActivity<*>) {
            GlobalScope.launch(SGUI) {
                ResetCustomHostErrorBlock(host, err)(this)
            }
        }
    },


    LoginTest(TestSection.Testing, "IDP Login") {
        override fun execute(host: BaseActivity<*>) {
            host.startActivity(Intent(host, IDPLoginIntroActivity::class.java))
        }
    },

    ChangeLanguage(TestSection.Testing, "Change UI Language", true) {
        override fun execute(host: BaseActivity<*>) {
            // Catching Throwable also covers devices that have no activity for the locale settings
            // action.
            try {
                host.startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
            } catch (t: Throwable) {
                // Fall back to the settings app's language screen
                try {
                    val intent = Intent(Intent.ACTION_MAIN)
                    // The fallback targets the settings app's language screen by explicit
                    // component. A second failure is swallowed, so the tap then does nothing.
                    val cn = ComponentName("com.android.settings", "com.android.settings.LanguageSettings")
                    intent.component = cn
                    host.startActivity(intent)
                } catch (t: Throwable) {
                    // give up on this one
                }
            }
        }
    },


    FeatureToggles(TestSection.Testing, "Feature Toggles") {
        override fun execute(host: BaseActivity<*>) {
            // Anko's reified startActivity builds the explicit intent from the type argument.
            host.startActivity<AppFeaturesActivity>()
        }
    },

    ResetBenefits(TestSection.Testing, "Reset Benefits") {
        override fun execute(host: BaseActivity<*>) {
            host.showBlockingProgressDialog()
            // Failures go to a private handler rather than onErrAsync.
            doAsync({ err -> onCleanupErrorAsync(host, err) }) {
                ResetBenefitsExecuteLambda(host)(this)
            }
        }

        private fun onCleanupErrorAsync(host: BaseActivity<*>, err: Throwable) {
            GlobalScope.launch(SGUI) {
                ResetBenefitsCleanupErrorBlock(host, err)(this)
            }
        }
    },

    ResetAppData(TestSection.Testing, "Start from Scratch", true) {
        override fun execute(host: BaseActivity<*>) {
            doAsync({ err -> onCleanupErrorAsync(host, err) }) {
                ResetAppDataExecuteLambda(host)(this)
            }
        }

        private fun onCleanupErrorAsync(host: BaseActivity<*>, err: Throwable) {
            // Settings are cleared on the background thread before the UI hop, so they are wiped
            // even when the reset itself failed.
            AppSettings.clear()
            GlobalScope.launch(SGUI) {
                ResetAppDataCleanupErrorBlock()(this)
            }
        }

        override fun shouldHide(): Boolean {
            return false
        }
    },

    LoginAsUser(TestSection.Testing, "Simulate user by ID") {
        override fun shouldHide(): Boolean {
            return false
        }

        override fun execute(host: BaseActivity<*>) {
            MaterialDialog.Builder(host)
                    .title("Enter user number")
                    .input("1", "", false) { _, input ->
                        doAsync({ err -> onErrAsync(err, host) }) {
                            // The raw CharSequence from the dialog is handed to the worker
                            // unparsed.
                            LoginAsUserWorker(input)(this)
                        }
                    }
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .show()
        }


        override fun onErrAsync(err: Throwable, host: BaseActivity<*>) {
            GlobalScope.launch(SGUI) {
                ShowErrorMessageJob(host, err).execute()
            }
        }
    },

    TriggerError(TestSection.Testing, "Trigger Error") {

        override fun shouldHide(): Boolean {
            return false
        }

        override fun execute(host: BaseActivity<*>) {
            // Error handling here goes through the private onTestErrException, which hops to SGUI.
            doAsync({ t -> onTestErrException(host, t) }) {
                TriggerErrorTask(host)(this)
            }
        }

        private fun onTestErrException(host: BaseActivity<*>, t: Throwable) {
            GlobalScope.launch(SGUI) {
                triggerErrorTestErrException(host, t)
            }
        }
    },

    TriggerServerError(TestSection.Testing, "Trigger Server Error") {

        override fun shouldHide(): Boolean {
            return false
        }

        override fun execute(host: BaseActivity<*>) {
            doAsync({ t -> onTestErrException(host, t) }) {
                TriggerServerErrorExecute(host)(this)
            }
        }

        private fun onTestErrException(host: BaseActivity<*>, t: Throwable) {
            GlobalScope.launch(SGUI) {
                triggerServerErrorTestErrException(host, t)
            }
        }
    },

    ShowNonBlockingProgress(TestSection.Testing, "Test Non Blocking Spinner") {
        override fun shouldHide(): Boolean = false
        override fun execute(host: BaseActivity<*>) {
            // isFinishing is checked once, before the first dialog, and not again after the waits.
            GlobalScope.launch(SGUI) {
                @Suppress("DEPRECATION")
                if (!host.isFinishing) {
                    host.showProgressDialog("Closing in 5 seconds ...")
                    // The 4000 ms plus the later 1000 ms make up the five seconds in the first
                    // message. delay suspends without blocking the UI thread.
                    delay(4000)

                    // The coroutine already runs on SGUI, so this switch keeps the same
                    // dispatcher.
                    withContext(SGUI) {
                        host.showProgressDialog("Closing in 1 seconds ...")
                        delay(1000)
                    }
                    host.dismissProgressDialog()
                }

            }
        }

        private fun onTestErrException(host: BaseActivity<*>, t: Throwable) {
            GlobalScope.launch(SGUI) {
                host.showErrorToast()
                Heimdal.queueError(t, host)
            }
        }
    },

    ShowCookieConsent(TestSection.Testing, "Show Cookie Consent", true) {
        override fun shouldHide(): Boolean {
            return false
        }

        override fun execute(host: BaseActivity<*>) {
            host.showCookieConsent()
        }


    },


    /**
     * Support entries have an empty static title, so their label comes entirely from dynamicTitle.
     * It reads AppSettings on each call and so reflects current values, and execute stays the
     * no-op default.
     */
    USER_ID(TestSection.Support, "") {
        override fun dynamicTitle() = "User ID: ${AppSettings.userId}"
    },

    USER_NAME(TestSection.Support, "") {
        override fun dynamicTitle() = "User Name: ${AppSettings.userName}"
    },
    USER_EMAIL(TestSection.Support, "") {
        override fun dynamicTitle() = "E-mail: ${AppSettings.email}"
    },

    CLIENT_TRACE(TestSection.Support, "") {
        override fun dynamicTitle() = "Client Trace ID: ${AppSettings.installId}"
    },

    ERROR_TRACE(TestSection.Support, "") {
        override fun dynamicTitle() = "Error Trace ID: ${AppSettings.errorTraceId}"
    },

    /**
     * This title is built once, when the enum class initializes. App.self must therefore be set
     * before TestAction is first used, and the text does not follow later resource or
     * configuration changes.
     */
    SCREEN_INFO(TestSection.Support,
            "Screen Resource Modifier: ${App.self.getString(R.string.devsupport_resmarker)}"),

    /**
     * Both dp figures are captured at class initialization and stay fixed after a rotation.
     */
    SCREEN_SZ(TestSection.Support,
            "Screen DPs: ${App.self.resources.configuration.screenWidthDp}dp x ${App.self.resources.configuration.screenHeightDp}dp"),

    VERSION_INFO(TestSection.Support, "Version Info: ${App.versionName}")



    /**
     * The semicolon ends the constant list and is required before the shared members.
     */
    ;

    /**
     * Entries are shown unless they override this.
     */
    open fun shouldHide(): Boolean {
        return false
    }

    /**
     * The default does nothing, which is what the Support rows rely on.
     */
    open fun execute(host: BaseActivity<*>) {};

    /**
     * Reports a failure of the entry's background work; entries that run any override it.
     */
    open fun onErrAsync(err: Throwable, host: BaseActivity<*>) {}

    /**
     * This is overridden by SimulateCustomDate and the five AppSettings-backed Support rows.
     */
    open fun dynamicTitle(): String {
        return title
    }
}
