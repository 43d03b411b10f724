/*
 * Shows the member's name and a barcode of the stored membership card number, and keeps the screen
 * at full brightness while the fragment is resumed. onResume saves the window's current brightness
 * into oldBrightness before raising it to 1.0, and onPause writes that saved value back, so the
 * two work as a pair. The card content is drawn once, when the view is created.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.databinding.FragmentMembershipCardInlinedBinding

class MembershipCardInlineFragment : BaseFragment<FragmentMembershipCardInlinedBinding>(FragmentMembershipCardInlinedBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayCard()
    }


    override fun onResume() {
        super.onResume()
        maxBrightness()
    }

    override fun onPause() {
        // Brightness is put back before calling super, the reverse of the order used in onResume.
        restoreOriginalBrightness()
        super.onPause()
    }

    /**
     * Starts at 0.5 and is overwritten on each resume; restore writes whatever value was last
     * saved here.
     */
    internal var oldBrightness = 0.5f

    // Remembers the current brightness and turns the screen to full brightness so the barcode scans well
    private fun maxBrightness() {
        try {
            // With no activity or window the !! throws, the catch leaves the screen untouched, and
            // oldBrightness keeps its earlier value.
            val attributes = activity?.window?.attributes!!
            oldBrightness = attributes.screenBrightness
            attributes.screenBrightness = 1.0f
            activity?.window?.attributes = attributes
        } catch (e: Throwable) {
        }
    }

    private fun restoreOriginalBrightness() {
        try {
            val attributes = activity?.window?.attributes
            attributes?.screenBrightness = oldBrightness
            activity?.window?.attributes = attributes
        } catch (e: Throwable) {
        }
    }

    private fun displayCard() {
        try {
            binding.textMembershipCardName.text = AppSettings.userName
            // A blank number (empty or only whitespace) shows the no-data stub; the barcode view
            // becomes INVISIBLE rather than GONE, so it keeps its layout space.
            if (AppSettings.membershipCardNumber.isBlank()) {
                binding.viewBarcodeNoDataStub.visibility = View.VISIBLE
                binding.imageMembershipCardBarcode.visibility = View.INVISIBLE
            } else {
                binding.viewBarcodeNoDataStub.visibility = View.INVISIBLE
                binding.imageMembershipCardBarcode.visibility = View.VISIBLE
                binding.imageMembershipCardBarcode.displayBarcode(AppSettings.membershipCardNumber)
            }
        } catch (e: Throwable) {
        }
    }
}
