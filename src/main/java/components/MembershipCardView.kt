/*
 * Compound view that inflates the membership card layout and shows a name, a card number and a QR
 * code image.
 */
package components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.databinding.ComponentMembershipCardBinding

class MembershipCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: ComponentMembershipCardBinding = ComponentMembershipCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(userName: String, cardNumber: String) {
        val qrBitmap = QrCodeGenerator.generateQRCode(AppSettings.membershipCardNumber)
        // If QR generation yields null, the image view keeps its previous bitmap.
        qrBitmap?.let { binding.imageMembershipCardQrCode.setImageBitmap(it) }
        binding.textMembershipCardName.text = userName
        binding.textMembershipCardNumber.text = cardNumber
    }
}
