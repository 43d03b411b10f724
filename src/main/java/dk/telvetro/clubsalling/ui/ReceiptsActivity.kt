/*
 * Hosts the receipts list screen by placing a lazily built ReceiptsFragment into the main root
 * container and logging a screen-opened analytics event on creation. The fragment's close callback
 * finishes the activity, and selecting a receipt starts ReceiptActivity for that receipt.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle

import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSReceiptsScreenOpenedEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding

import logic.ScratchpadPresenterView

import screens.ReceiptsFragment

class ReceiptsActivity
  : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
  ScratchpadPresenterView {


  private val receiptsFragment by lazy {
    ReceiptsFragment().apply {
      onCloseReceipts = {
        finish()
      }
      onReceiptSelected = {
        this@ReceiptsActivity.startActivity(
          ReceiptActivity.createIntent(
            this@ReceiptsActivity,
            receipt = it
          )
        )

      }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setFragment(
      fragment = receiptsFragment,
      containerViewId = R.id.viewMainScreenRoot,
      shouldAddToBackStack = false
    )
    CSAnalytics.logEvent(CSReceiptsScreenOpenedEvent())

  }

  override fun onPause() {
    super.onPause()
    // Runs on every pause, so the slide transition applies both when this activity finishes and
    // when ReceiptActivity opens over it.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_rignt)
  }

}
