/*
 * A fragment that shows the user's name and membership card barcode from AppSettings. Each time
 * the view is created, it wires the close button to onCloseMemebrshipCard, which the host sets,
 * and then draws the card from the current settings.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View

import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.databinding.FragmentMembershipCardBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class MembershipCardFragment
    : BaseFragment<FragmentMembershipCardBinding>(FragmentMembershipCardBinding::inflate)
{
    // Defaults to a no-op, so a click does nothing until the host assigns a handler.
    var onCloseMemebrshipCard: () ->Unit = { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayCard()

    }

    //### Configuration

    private fun configure() {
        binding.btnCloseMembershipCard.onClick { onCloseMemebrshipCard() }
    }

    //### Actions

    private fun displayCard() {
        with (binding) {
            textMembershipCardName.text = AppSettings.userName

            when {
                // An empty or whitespace-only number shows the no-data stub. INVISIBLE rather than
                // GONE keeps the barcode's space in the layout, so the card does not reflow.
                AppSettings.membershipCardNumber.isBlank() -> {
                    viewBarcodeNoDataStub.visibility = View.VISIBLE
                    imageMembershipCardBarcode.visibility = View.INVISIBLE
                }
                else -> {
                    viewBarcodeNoDataStub.visibility = View.INVISIBLE
                    imageMembershipCardBarcode.visibility = View.VISIBLE
                    // No visualText is passed, so the label and the barcode both show the same
                    // trimmed number.
                    imageMembershipCardBarcode.displayBarcode(AppSettings.membershipCardNumber)
                }
            }

        }
    }
}
