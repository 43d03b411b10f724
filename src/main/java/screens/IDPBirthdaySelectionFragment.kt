/*
 * Collects an optional birthday during sign-up, either from an inline picker limited to today or
 * earlier and preset to 1 January 1980, or from a date dialog. Both inputs write the chosen date
 * into selectedBirthday and call render, which enables Next when a date is present. Next stores
 * the date in AppSettings, logs a user-created analytics event and passes the date to
 * onBirthdaySelected. Skip clears the stored birthday, logs the same event and passes null.
 */
package screens

import android.os.Bundle
import android.view.View
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSUserCreatedEvent
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentLoginBdayBinding
import dk.telvetro.clubsalling.ext.underline
import dk.telvetro.clubsalling.util.SallingClock
import logic.ScratchpadPresenterView
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Calendar
import java.util.Date

class IDPBirthdaySelectionFragment : BaseFragment<FragmentLoginBdayBinding>(FragmentLoginBdayBinding::inflate), ScratchpadPresenterView {

    /**
     * configure sets this to 1 January 1980, and the handlers shown only ever replace it with
     * non-null dates.
     */
    var selectedBirthday: Date? = null
    /**
     * Receives the chosen date, or null when the user skips.
     */
    var onBirthdaySelected: (Date?) -> Unit = {}
    var onCancelBirthdaySelection: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        // Sets Next's enabled state; the preselected date counts as selected, so Next starts enabled.
        render()
    }

    private fun configure() {

        binding.bdayPicker.setDisplayMinutes(false)
        binding.bdayPicker.setDisplayHours(false)
        binding.bdayPicker.setDisplayDays(false)
        binding.bdayPicker.setDisplayMonths(true)
        binding.bdayPicker.setDisplayYears(true)
        binding.bdayPicker.setDisplayDaysOfMonth(true)
        binding.bdayPicker.setMaxDate(Date())

        // Only the year, month and day are replaced, so the current time of day is kept: at 14:30
        // the preset becomes 1 January 1980, 14:30.
        Calendar.getInstance().apply {
            time = Date()
            set(1980, Calendar.JANUARY, 1)
        }.let {
            binding.bdayPicker.selectDate(it)
            selectedBirthday = it.time
        }

        binding.toolbarBdaySelector.toolbarNavigationClickListener = { onCancelBirthdaySelection() }

        binding.bdayTitle.setText(GeneralContentContainer.load().content.login.textContent.getContentString("Login_S1010_DoB_Text"))
        binding.bdayPicker.addOnDateChangedListener { _, date ->
            onDateChanged(date)
        }
        binding.btnNext.apply {
            onClick {
                // Next acts only when a date is present; otherwise the tap is ignored.
                selectedBirthday?.let {
                    saveBirtrhdayAndQuit(it)
                }
            }
        }

        binding.btnSkipBday.apply {
            onClick {
                saveSkipBirtrhdayAndQuit()
            }
            underline()
        }
        binding.btnSelectBirthday.apply {
            onClick {
                onShowCalendar()
            }
        }
    }

    private fun onDateChanged(date: Date?) {
        if (date != null) {
            selectedBirthday = date
            render()
        }
    }

    private fun saveBirtrhdayAndQuit(bday: Date) {
        AppSettings.userBirthday = bday
        // Skip logs this same event, so analytics records a created user whether or not a birthday
        // was given.
        CSAnalytics.logEvent(CSUserCreatedEvent(AppSettings.userId, AppSettings.email, AppSettings.phone))
        onBirthdaySelected(bday)
    }


    private fun saveSkipBirtrhdayAndQuit() {
        AppSettings.userBirthday = null
        CSAnalytics.logEvent(CSUserCreatedEvent(AppSettings.userId, AppSettings.email, AppSettings.phone))
        onBirthdaySelected(null)
    }

    private fun render() {
        runCatching {
            // Any exception from touching the button is discarded.
            binding.btnNext.isEnabled = selectedBirthday != null
        }
    }

    private fun onShowCalendar() {
        val now = Calendar.getInstance().apply {
            time = SallingClock.now()
        }
        // The dialog opens on the current date from SallingClock rather than on selectedBirthday;
        // its month is zero-based Calendar.MONTH.
        val dpd = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            onBirthdayChoosed(year, monthOfYear, dayOfMonth)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        dpd.show(activity?.fragmentManager, "dpd")
    }

    private fun onBirthdayChoosed(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The time of day from SallingClock is kept and only the date fields are overwritten. For
        // example, choosing 2000, 4, 10 gives 10 May 2000 at the current time, because month 4 is
        // May in Calendar's zero-based months.
        val now = Calendar.getInstance().apply {
            time = SallingClock.now()
        }
        now.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        selectedBirthday = now.time
        render()
    }
}
