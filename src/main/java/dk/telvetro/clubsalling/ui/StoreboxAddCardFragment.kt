package dk.telvetro.clubsalling.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSCardLinkedEvent
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentStoreboxAddCardBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logic.ScratchpadPresenterView
import logic.StoreboxCardsListPresenter
import logic.StoreboxCardsListPresenterView
import org.jetbrains.anko.sdk27.coroutines.onClick

// Handles the add-card web flow.
// Signals onCardAdded on completion in wizard mode
// signals onCloseAddCardFragment if cancelled or on a web error

class StoreboxAddCardFragment :
    BaseFragment<FragmentStoreboxAddCardBinding>(FragmentStoreboxAddCardBinding::inflate), ScratchpadPresenterView,
    StoreboxCardsListPresenterView, InterceptingWebView.Callback {

    /**
     * Both callbacks default to no-ops, so a host that sets neither simply gets nothing.
     */
    var onCloseAddCardFragment: () -> Unit = {}
    var onCardAdded: () -> Unit = {}

    /**
     * Picks the completion path: onCardAdded to the host, or the success view shown here.
     */
    var wizardMode = false

    @InjectPresenter
    lateinit var storeboxPresenter: StoreboxCardsListPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()

        // The web flow starts only once the presenter answers through onAddCardUrlRequested.
        storeboxPresenter.requestAddCardUrl()
    }

    private fun configure() {
        val textContent = GeneralContentContainer.load().content.creditCards.textContent

        binding.textNoCardsTitle.text = textContent.getContentString("CreditCard_S1031d2_Title")
        binding.textNoCardsInfo.text = textContent.getContentString("CreditCard_S1031d2_Text")
        binding.btnCloseWizard.text = textContent.getContentString("CreditCard_S1031d2_Button")

        binding.storeboxAppbar.toolbarNavigationClickListener = {
            onCloseAddCardFragment()
        }
        binding.btnCloseWizard.onClick {
            onCloseAddCardFragment()
        }

        binding.addCardWebview.callback = this
    }

    override fun onStoreboxError(err: Throwable) {
        showError(err)
    }

    override fun onAddCardUrlRequested(url: String) {
        // The completion address whose query carries cardno, read back in onFlowCompleted.
        binding.addCardWebview.startFlow(url, "http://localhost/cardCreateStatus")
    }

    override fun onFlowCompleted(completionUrl: String) {
        // The spinner covers the two-second wait and the backend calls.
        binding.addCardSpinner.visibility = View.VISIBLE
        binding.addCardWebview.visibility = View.GONE

        GlobalScope.launch(SGUI) {
            // wait a moment, then grab the card number from the completion url (the query parameter cardno),
            // look it up among the attached cards by its _pan and ask the backend to synchronize
            delay(2000L)
            withContext(SGIO) {
                try {
                    // Null when the completion URL has no cardno parameter.
                    val cardId = Uri.parse(completionUrl).getQueryParameter("cardno")
                    val cardsResult = HeimdalBackend.clubSallingService.getAttachedBankningCards().execute()
                    // A missing body throws here, which skips every call below, including the
                    // analytics event.
                    val totalCardsBefore = cardsResult.body()!!
                    val cardBefore = totalCardsBefore.find {
                        it._pan.equals(cardId, ignoreCase = true)
                    }
                    if (cardBefore != null) {
                        // card already there, request to update it
                        HeimdalBackend.clubSallingService.notifyAttachedCardUpdated(cardBefore.id).execute()
                    }
                    // synchronize card storebox data
                    HeimdalBackend.clubSallingService.syncStoreboxAccountLink().execute()
                    // now force cards to be synchronized in the backend
                    HeimdalBackend.clubSallingService.syncCards().execute()
                    // Logged only when none of the calls above threw.
                    CSAnalytics.logEvent(CSCardLinkedEvent())
                } catch (t: Throwable) {
                    // never mind, we won't show this error
                }
            }
            // A closed screen keeps the backend calls above but gets no more view changes.
            if (view == null) return@launch
            // Reached whether the sync succeeded or not, so the user always leaves the spinner.
            if (wizardMode) {
                onCardAdded()
            } else {
                binding.successView.visibility = View.VISIBLE
                binding.addCardSpinner.visibility = View.GONE
                binding.addCardSpinner.visibility = View.GONE
            }
        }

    }

    override fun onFlowCancelled(cancellationUrl: String) {
        onCloseAddCardFragment()
    }

    override fun onWebError(errorCode: Int, description: String, failingUrl: String) {
        onCloseAddCardFragment()
    }

    override fun onInitialPageLoaded() {
        // Any exception from touching the binding at this point is swallowed.
        kotlin.runCatching {
            binding.addCardSpinner.visibility = View.GONE
        }
    }
}
