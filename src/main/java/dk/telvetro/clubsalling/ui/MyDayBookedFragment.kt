/*
 * Shows the user's current booked day, taken from the shared "myday" scratchpad presenter, and
 * lets them cancel it, add it to the calendar or open the terms screen. Click handlers are wired
 * once when the view is created. The booking is re-read and rendered on every resume, so changes
 * made elsewhere show up on return. The cancel and calendar actions each look up the current
 * booking again and do nothing if there is none.
 */
package dk.telvetro.clubsalling.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.NavigationRoot
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.databinding.FragmentMydayBookedBinding
import dk.telvetro.clubsalling.ext.addToCalendar
import dk.telvetro.clubsalling.ext.toFormattedString
import dk.telvetro.clubsalling.ext.underline
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView
import org.jetbrains.anko.doAsync
import screens.MyDayTermsFragment

class MyDayBookedFragment : BaseFragment<FragmentMydayBookedBinding>(FragmentMydayBookedBinding::inflate),
    ScratchpadPresenterView {

    /**
     * Injected by tag as a global presenter, so its state, such as currentMyDayPeriod and
     * justBooked, is shared with other views bound to the same tag.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    override fun onResume() {
        super.onResume()
        // Rendering here rather than in configure refreshes texts, snackbar and button visibility
        // each time the fragment returns to the foreground.
        displayBooking()
    }

    private fun displayBooking() {

        val booking = scratchpad.currentMyDayPeriod.findCurrentBooking()

        // With no current booking, no view is updated and the layout keeps its inflated defaults.
        booking?. let { booking ->

            // texts
            binding.toolbar.setTitle(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S11_Active_Title"))
            binding.textBookedTitle.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_Booked_Title")

            // day
            binding.textBookedDayDate.text = Date(booking.day).toFormattedString("dd. MMMM yyyy")
            binding.textBookedDayName.text = AccountManager.userName

            binding.btnAddBookingToCalendar.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_Booked_Button1")
            binding.btnShare.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_Booked_Button2")
            binding.btnCancelMyDay.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_Booked_Link")

            // The calendar button is shown again on each render because onAddDayToCalendar hides
            // it after a successful add.
            binding.btnAddBookingToCalendar.visibility = View.VISIBLE

            // snackbar booked
            if (scratchpad.justBooked){
                // The flag is cleared before the snackbar is shown, so later resumes do not repeat
                // it.
                scratchpad.justBooked = false
                showSnackbarWithAction(binding.viewMyDayBookedFragmentRoot, scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_SnackbarBooked"),
                         getString(R.string.General_OK), false) {}
            }
        
            // bg
            try{
                // A missing or malformed colour string makes parseColor throw. The error is logged
                // and the existing background stays.
                binding.viewMyDayBookedFragmentRoot.setBackgroundColor(Color.parseColor(scratchpad.currentMyDayPeriod.metadataInfo.metaContent.s18BgColor))
            }catch (ex : Throwable){
                ex.printStackTrace()
            }

            //background image
            val bgImg = scratchpad.currentMyDayPeriod.metadataInfo.imageContent.images["backgroundImage"]
            // If no "backgroundImage" entry exists, the image view is left untouched.
            bgImg?.loadAs(Imager.myDayBackground, binding.imageBg)
        }
    }


    private fun configure() {

        binding.btnCancelMyDay.setOnClickListener { onShowCancellationConfirmation() }
        binding.btnAddBookingToCalendar.setOnClickListener { onAddDayToCalendar() }
        binding.btnShare.setOnClickListener { onShowMoreInfo() }
        binding.btnCancelMyDay.underline()
        // A long press on the root view opens DeveloperActivity. NEW_TASK is needed because it
        // starts from the application context, not an activity.
        binding.viewMyDayBookedFragmentRoot.setOnLongClickListener {
            App.self.startActivity(
                Intent(
                    App.self,
                    DeveloperActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return@setOnLongClickListener true
        }
    }

    /**
     * The as? cast makes this do nothing when the host is not MainActivity.
     */
    private fun onShowMoreInfo(){
        (activity as? MainActivity)?.navigate(NavigationRoot.MyDay, MyDayTermsFragment())
    }

    private fun onShowCancellationConfirmation() {

        // Cancels immediately, with no prompt. It does nothing when no booking is found.
        scratchpad.currentMyDayPeriod.findCurrentBooking()?.let { booking ->
            doCancelBooking(booking)
        }
    }

    private fun doCancelBooking(booking : MyDay){

        // The button stays disabled during the request and is re-enabled only in the error path,
        // so a successful cancel leaves it disabled.
        binding.btnCancelMyDay.isEnabled = false
        showProgressDialog()

        // The block runs on a background thread, and anything it throws goes to
        // onCancellationErrorAsync.
        doAsync(::onCancellationErrorAsync){

            AccountManager.cancelBooking(booking)

            GlobalScope.launch(SGUI) {
                hideProgressDialog()
            }
        }
    }

    private fun onCancellationErrorAsync(err : Throwable){
        // The error handler is called off the main thread, so view changes are posted to SGUI.
        GlobalScope.launch(SGUI) {
            hideProgressDialog()
            binding.btnCancelMyDay.isEnabled = true
            showError(err)
        }
    }

    private fun onAddDayToCalendar() {
        scratchpad.currentMyDayPeriod.findCurrentBooking()?.let { booking ->

            try {
                val startTime = Date(booking.day)
                startTime.addToCalendar(getString(R.string.Main_SallingMyDay),scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S14_Booked_Title"))
                // This runs only if the calendar insert did not throw.
                AppSettings.markBookingAddedToCalendar(booking)

                GlobalScope.launch(SGUI) {
                    delay(100L)
                    binding.btnAddBookingToCalendar.visibility = View.GONE
                }
            }catch (ex :Throwable){
                // Any failure in adding or marking shows a generic toast and leaves the button
                // visible.
                showToast(R.string.unexpected_error_generic_text, false)
            }
        }
    }
}
