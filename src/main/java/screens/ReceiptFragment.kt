/*
 * Shows one receipt that the host sets before display, and forwards close and ask-question taps to
 * callbacks set by the host. Rendering happens in onResume, so the receipt is redrawn and an
 * opened event is logged on every resume, including returning from another screen.
 */
package screens

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSReceiptScreenOpenedEvent
import dk.telvetro.clubsalling.data.Receipt
import dk.telvetro.clubsalling.databinding.FragmentReceiptBinding

class ReceiptFragment: BaseFragment<FragmentReceiptBinding>(FragmentReceiptBinding::inflate) {

    var onCloseReceipt: ()->Unit = {}
    var onAskQuestionPressed: ()->Unit = {}

    var receipt: Receipt? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    private fun configure() {
        binding.viewRcptToolbar.toolbarNavigationClickListener = { onCloseReceipt.invoke() }
        binding.viewReceipt.onAskQuestionPressed = { onAskQuestionPressed() }
    }

    override fun onResume() {
        super.onResume()
        displayReceipt()
    }

    private fun displayReceipt() {
        // When receipt is null, nothing is drawn and no event is logged.
        receipt?.let { binding.viewReceipt.setData(it)
            CSAnalytics.logEvent(CSReceiptScreenOpenedEvent(it.id))
        }
    }
}
