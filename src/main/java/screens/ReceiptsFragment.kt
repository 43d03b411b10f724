/*
 * Shows a receipts list screen that asks its injected presenter for receipts while a progress
 * dialog is up. On view creation it wires the toolbar and list callbacks to lambdas the host
 * supplies, sets the localized title and an underlined reload link, and then starts loading. The
 * presenter answers through onReceiptsLoaded or onReceiptsError, and each of these hides the
 * dialog again. After an error, the screen closes once the user dismisses the error dialog.
 */
package screens

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter

import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSReceiptsScreenOpenedEvent
import dk.telvetro.clubsalling.CSReceiptsViewed
import dk.telvetro.clubsalling.ReceiptsPresenter
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.Receipt
import dk.telvetro.clubsalling.databinding.FragmentReceiptsBinding

import logic.ReceiptsPresenterView

class ReceiptsFragment: BaseFragment<FragmentReceiptsBinding>(FragmentReceiptsBinding::inflate), ReceiptsPresenterView {

    @InjectPresenter
    lateinit var receiptsPresenter: ReceiptsPresenter

    /**
     * The host assigns this lambda; the empty default means a close before assignment does
     * nothing.
     */
    var onCloseReceipts: () -> Unit = {}

    /**
     * Forwarded from the list view's own selection callback, which configure sets up.
     */
    var onReceiptSelected: (receipt: Receipt) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        loadReceipts()
        CSAnalytics.logEvent(CSReceiptsScreenOpenedEvent())
        CSAnalytics.logEvent(CSReceiptsViewed())
    }

    private fun configure() {
        binding.toolbarPeriodTerms.toolbarNavigationClickListener = {
            onCloseReceipts()
        }
        binding.viewReceiptsList.onReceiptSelected = {
            onReceiptSelected(it)
        }
        val container = GeneralContentContainer.load()
        binding.toolbarPeriodTerms.setTitle(container.content.profile.textContent.getContentString("Profile_S602_Title"))
        val updateBalance = container.content.profile.textContent.getContentString("S602_UpdateReceiptsBtn")
        val spanString = SpannableString(updateBalance)
        // The underline runs from index 0 to the text's length, so it covers the whole label.
        spanString.setSpan(UnderlineSpan(), 0, updateBalance.length, 0)
        binding.viewReceiptsLinkButton.text = spanString
        // Each tap repeats the full load, showing the progress dialog again and reissuing the
        // presenter request.
        binding.viewReceiptsLinkButton.setOnClickListener {
            loadReceipts()
        }
    }

    private fun loadReceipts() {
        // The dialog stays up until the presenter calls back into one of the two result methods
        // below.
        showProgressDialog()
        receiptsPresenter.loadReceipts()
    }

    override fun onReceiptsLoaded(receipts: List<Receipt>) {
        hideProgressDialog()
        binding.viewReceiptsList.setData(receipts)
    }

    override fun onReceiptsError(err: Throwable) {
        hideProgressDialog()
        showError(err, object: BaseActivity.DialogCloseCallback {
            override fun onDialogClosed() {
                onCloseReceipts()
            }
        })
    }

}
