/*
 * Shows a bottom sheet with the user's name, the membership card number and a QR code of that
 * number, all read from AppSettings once the view exists. While the sheet is resumed it sets the
 * window's screen brightness to full, saving the old value in oldBrightness. onPause writes that
 * saved value back, so the two brightness calls must run in that pairing.
 */
package screens.membershipcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import components.QrCodeGenerator
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R

class MembershipCardBottomSheet : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom sheet theme; setStyle has to run in onCreate, before the dialog is
        // built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetsDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.dialog_membershipcard_bottomsheet, container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textName = view.findViewById<TextView>(R.id.textMembershipCardName)
        val imageQrCode = view.findViewById<ImageView>(R.id.imageMembershipCardQrCode)
        val textNumber = view.findViewById<TextView>(R.id.textMembershipCardNumber)
        textName.text = AppSettings.userName
        val imageBitmap = QrCodeGenerator.generateQRCode(AppSettings.membershipCardNumber)
        // When no bitmap comes back the image view keeps whatever its layout sets, and the name
        // and number text are still filled in.
        if (imageBitmap != null) {
            imageQrCode.setImageBitmap(imageBitmap)

        }
        textNumber.text = AppSettings.membershipCardNumber

    }

    override fun onResume() {
        super.onResume()
        maxBrightness()
    }

    override fun onPause() {
        super.onPause()
        restoreOriginalBrightness()
    }

    /**
     * Stays 0.5f until maxBrightness reads a real value; if that read fails, restoring writes this
     * default instead.
     */
    private var oldBrightness = 0.5f

    private fun maxBrightness() {
        try {
            val lp = activity?.window?.attributes
            // With no activity or window the !! throws, and the empty catch leaves both the
            // brightness and oldBrightness unchanged.
            oldBrightness = lp!!.screenBrightness
            lp.screenBrightness = 1.0f
            // Writing the attributes back is what applies the new brightness; changing lp alone
            // does not.
            activity?.window?.attributes = lp
        } catch (ex : Throwable) {
        }

    }

    private fun restoreOriginalBrightness() {
        try {
            val lp = activity?.window?.attributes
            // Without an activity lp is null, so this line and the next change nothing.
            lp?.screenBrightness = oldBrightness
            activity?.window?.attributes = lp
        } catch (ex : Throwable) {
        }

    }


}
