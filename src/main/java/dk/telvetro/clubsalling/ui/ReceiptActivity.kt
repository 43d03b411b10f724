/*
 * Shows one receipt: createIntent puts a serializable Receipt under EXTRA_RECEIPT, and onCreate
 * reads it back, hands it to a lazily built ReceiptFragment and places that fragment in the main
 * container. Closing the fragment finishes the activity.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.Receipt
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import logic.ScratchpadPresenterView
import screens.ReceiptFragment

class ReceiptActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView {
    var receipt: Receipt? = null

    private val receiptFragment by lazy {
        ReceiptFragment().apply {
            onAskQuestionPressed = {
                App.longToast("Not Implemented")
            }
            onCloseReceipt = {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        receipt = intent.extras?.getSerializable(EXTRA_RECEIPT) as Receipt
        // Assigning here, before setFragment, means the fragment has the receipt before it is
        // attached.
        receiptFragment.receipt = receipt
        setFragment(containerId = R.id.viewMainScreenRoot, fragment = receiptFragment, addToBackStack = false)
    }

    companion object {
        const val EXTRA_RECEIPT = "receipt"
        /**
         * Starting the screen through this keeps the extra key in step with what onCreate reads.
         */
        fun createIntent(ctx: Context, receipt: Receipt): Intent = Intent(ctx, ReceiptActivity::class.java)
            .putExtra(EXTRA_RECEIPT, receipt)
    }
}
