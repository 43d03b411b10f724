/*
 * Shows the first step of a card-linking wizard and switches between a no-card layout and a layout
 * offering the first linked card the presenter reports. onViewCreated fills all texts from
 * GeneralContentContainer, wires the buttons, shows the no-card layout, then asks the injected
 * presenter for linked cards. The outcome comes back through onLinkedCardsLoaded or
 * onStoreboxError. The host reacts through two callback properties, and confirming or entering a
 * card first starts a background account and card sync.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.CPAttachedCard
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentStoreboxWizardWelcomeBinding
import dk.telvetro.clubsalling.ext.underline
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView
import logic.StoreboxCardsListPresenter
import logic.StoreboxCardsListPresenterView
import org.jetbrains.anko.sdk27.coroutines.onClick

class StoreboxWizardWelcomeFragment :
    BaseFragment<FragmentStoreboxWizardWelcomeBinding>(FragmentStoreboxWizardWelcomeBinding::inflate),
    ScratchpadPresenterView,
    StoreboxCardsListPresenterView {
    /**
     * Filled in by the presenter binder; since it is lateinit, reading it before that assignment
     * throws, so onViewCreated relies on injection having already happened.
     */
    @InjectPresenter
    lateinit var storeboxPresenter: StoreboxCardsListPresenter

    /**
     * Host-supplied navigation callbacks whose defaults do nothing, so taps before the host
     * assigns them have no effect; every caller in this class passes false.
     */
    var onAddCardClick: (Boolean)->Unit = {}
    var onSkipAddingcardClick: ()->Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
        // Shows the no-card layout first so the screen is complete while the linked-card lookup is
        // still pending.
        setState()

        storeboxPresenter.loadLinkedCards()
    }

    private fun configure() {
        val btnSkip = binding.btnSkip
        btnSkip.underline()

        val c = GeneralContentContainer.load()
        val tc = c.content.creditCards.textContent

        // Labels for both layouts, including the S1030b buttons of the matching-card layout, are
        // set here once, so setState only has to toggle visibility and swap the info text.
        binding.textTitle.text = tc.getContentString("CreditCard_S1030a_Title")
        binding.textInfo.text = tc.getContentString("CreditCard_S1030a_Text")

        binding.btnThisIsRightCard.text = tc.getContentString("CreditCard_S1030b_Button1")
        binding.btnEnterCard.text = tc.getContentString("CreditCard_S1030a_Button2")
        binding.btnEnterOtherCard.text = tc.getContentString("CreditCard_S1030b_Button2")
        binding.btnSkip.text = tc.getContentString("CreditCard_S1030a_Link")

        binding.textDetails1.text = tc.getContentString("CreditCard_S1030a_Text1")
        binding.textDetails2.text = tc.getContentString("CreditCard_S1030a_Text2")
        binding.textDetails3.text = tc.getContentString("CreditCard_S1030a_Text3")
        binding.textFooter.text = tc.getContentString("CreditCard_S1030a_SmallText")

        // Toolbar navigation leaves the wizard exactly like the skip link.
        binding.storeboxAppbar.toolbarNavigationClickListener = { onSkipAddingcardClick()  }

        btnSkip.onClick {
            onSkipAddingcardClick()
        }

        // Confirming the shown card starts the sync and then exits through the skip callback,
        // without opening card entry.
        binding.btnThisIsRightCard.onClick {
		syncStorebox()
		onSkipAddingcardClick()
        }

        binding.btnEnterOtherCard.onClick {
            syncStorebox()
            onAddCardClick(false)
        }

        binding.btnEnterCard.onClick {
            syncStorebox()
            onAddCardClick(false)
        }
    }

    private fun syncStorebox() {
        // The work is launched and not awaited, so the callback right after each call runs at
        // once. The link sync runs before the card sync, and any failure in either is swallowed
        // with no retry or message.
        GlobalScope.launch (SGIO) {
            try {
                HeimdalBackend.clubSallingService.syncStoreboxAccountLink().execute()
                HeimdalBackend.clubSallingService.syncCards().execute()
            } catch (_: Throwable) {
            }
        }
    }

    override fun onLinkedCardsLoaded(cards: List<CPAttachedCard>) {
        // Only the first card is shown; an empty list yields null and keeps the no-card layout.
        setState(cards.firstOrNull())
    }

    override fun onStoreboxError(err: Throwable) {
        showError(err)
    }

    /**
     * The default null selects the no-card layout, which re-applies the content texts so that the
     * original info text returns after the card layout has replaced it with a string resource.
     */
    private fun setState(card: CPAttachedCard? = null) {
        val c = GeneralContentContainer.load()
        val tc = c.content.creditCards.textContent

        if (card != null) {
            binding.textInfo.setText(R.string.Storebox_1030_details_withcard)

            binding.btnEnterCard.visibility = View.GONE
            binding.logoImageTopSpacer.visibility = View.GONE

            binding.btnThisIsRightCard.visibility = View.VISIBLE
            binding.btnEnterOtherCard.visibility = View.VISIBLE
            binding.matchingCardRoot.visibility = View.VISIBLE
            binding.btnSkip.visibility = View.GONE
            binding.noCardsInfoBlock.visibility = View.GONE
            binding.matchingCardRoot.let { crv ->
                crv.findViewById<TextView>(R.id.viewCardPan).text = card.cardNumber
                // Month and year are joined unpadded, so month 3 and year 25 give "3/25".
                crv.findViewById<TextView>(R.id.viewCardExp).text =
                    context?.getString(R.string.StoreBox_CardExpDate_inlist, "${card.expiryMonth}/${card.expiryYear}")
                // The card row's delete button is hidden, so the card can only be confirmed or
                // replaced here.
                crv.findViewById<View>(R.id.btnDeleteCard).visibility = View.GONE
            }
        } else {
            binding.textTitle.text = tc.getContentString("CreditCard_S1030a_Title")
            binding.textInfo.text = tc.getContentString("CreditCard_S1030a_Text")
            binding.btnEnterCard.text = tc.getContentString("CreditCard_S1030a_Button2")
            binding.btnSkip.text = tc.getContentString("CreditCard_S1030a_Link")

            binding.btnEnterCard.visibility = View.VISIBLE
            binding.logoImageTopSpacer.visibility = View.VISIBLE

            binding.btnThisIsRightCard.visibility = View.GONE
            binding.btnEnterOtherCard.visibility = View.GONE
            binding.matchingCardRoot.visibility = View.GONE
            binding.btnSkip.visibility = View.VISIBLE
            binding.noCardsInfoBlock.visibility = View.VISIBLE
        }
    }
}
