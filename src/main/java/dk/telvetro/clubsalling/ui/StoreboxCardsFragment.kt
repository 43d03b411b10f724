/*
 * Shows the user's linked payment cards with texts looked up by key, switching between a card list
 * and an empty-state panel, and hands add, close and delete actions to the host. The fragment is
 * the view for a presenter: onResume asks it to load cards, and it answers through
 * onLinkedCardsLoaded or onStoreboxError. Deleting a card goes through a confirmation sheet, then
 * shows a progress dialog before calling the presenter. Both presenter callbacks hide that dialog.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.data.CPAttachedCard
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentStoreboxCardsBinding
import logic.ScratchpadPresenterView
import logic.StoreboxCardsListPresenter
import logic.StoreboxCardsListPresenterView
import org.jetbrains.anko.sdk27.coroutines.onClick

class StoreboxCardsFragment : BaseFragment<FragmentStoreboxCardsBinding>(FragmentStoreboxCardsBinding::inflate),
    ScratchpadPresenterView, StoreboxCardsListPresenterView {

    @InjectPresenter
    lateinit var storeboxPresenter: StoreboxCardsListPresenter

    /**
     * The host sets these callbacks. The defaults do nothing, so taps are ignored until a callback
     * is assigned.
     */
    var onCloseCardsListFragment: () -> Unit = {}
    var onDeleteCard: (CPAttachedCard) -> Unit = {}
    var onAddNewCard: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
    }

    override fun onResume() {
        super.onResume()

        // Loading here rather than in onViewCreated refetches the cards every time the fragment
        // comes back to the foreground.
        storeboxPresenter.loadLinkedCards()
    }

    private fun configure() {

        // configure runs from onViewCreated, so binding is available when the texts are assigned.
        val contentData = GeneralContentContainer.load().content.creditCards.textContent

        binding.storeboxAppbar.setTitle(contentData.getContentString("CreditCard_S1035a_Header"))
        binding.btnAddCardText.text = contentData.getContentString("CreditCard_S1035a_Button")
        binding.textNoCardsTitle.text = contentData.getContentString("CreditCard_S1035b_Title")
        binding.textNoCardsInfo.text = contentData.getContentString("CreditCard_S1035b_Text")
        binding.btnAddFirstCard.text = contentData.getContentString("CreditCard_S1035b_Button2")

        binding.storeboxAppbar.toolbarNavigationClickListener = { onCloseCardsListFragment() }

        binding.cardsList.onCardClick = { /* do nothing */ }
        binding.cardsList.onDeleteCard = { askDeleteCard(it) }

        binding.btnAddCard.onClick { onAddNewCard() }
        binding.btnAddFirstCard.onClick { onAddNewCard() }
    }

    private fun askDeleteCard(card: CPAttachedCard) {

        val contentData = GeneralContentContainer.load().content.creditCards.textContent

        val confirmationDialog = ConfirmationBottomSheetDialog()
        confirmationDialog.title = contentData.getContentString("CreditCard_S1035e_Title")
        // The card's name and number are passed as format arguments into the detail text.
        confirmationDialog.details = contentData.getContentString("CreditCard_S1035e_Text", card.name, card.cardNumber)
        confirmationDialog.positiveButtonText = contentData.getContentString("CreditCard_S1035e_Button")
        confirmationDialog.negativeButtonText = contentData.getContentString("CreditCard_S1035e_Link")
        // Deletion starts only from the positive button listener set here.
        confirmationDialog.positiveButtonListener = {
            showProgressDialog()
            storeboxPresenter.deleteCard(card.id)
        }
        confirmationDialog.show(requireFragmentManager(), "delcard")
    }

    override fun onLinkedCardsLoaded(cards: List<CPAttachedCard>) {

        hideProgressDialog()

        // The count is saved on every load, including zero when no cards are linked.
        AppSettings.lastLinkedPaymentCardsCount = cards.size

        // This branch does not call setData, so the hidden list keeps whatever cards it showed
        // before.
        if(cards.isEmpty()){
            binding.noCardsRoot.visibility = View.VISIBLE
            binding.cardsList.visibility = View.GONE
            binding.btnAddCard.visibility = View.GONE
        }else{
            binding.cardsList.setData(cards)
            binding.noCardsRoot.visibility = View.GONE
            binding.cardsList.visibility = View.VISIBLE
            binding.btnAddCard.visibility = View.VISIBLE
        }
    }

    override fun onStoreboxError(err: Throwable) {
        hideProgressDialog()
        showError(err)
    }


}
