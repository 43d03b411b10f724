/*
 * Fills a confirmation screen's title, info text and button label from the credit-card text
 * content, then routes both the toolbar navigation tap and the button tap to one callback the host
 * assigns.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View

import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentStoreboxCardRegisteredBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class StoreboxWizardSuccessFragment : BaseFragment<FragmentStoreboxCardRegisteredBinding>(FragmentStoreboxCardRegisteredBinding::inflate) {

    /**
     * Defaults to a no-op, so taps do nothing until the host assigns a handler; both listeners
     * read it at tap time, so assigning it later still works.
     */
    var onCloseAddCardWizard: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
    }

    private fun configure() {
        // Loaded again on each view creation, not cached in the fragment.
        val content = GeneralContentContainer.load().content.creditCards.textContent

        binding.run {
            textNoCardsTitle.text = content.getContentString("CreditCard_S1031d_Title")
            textNoCardsInfo.text = content.getContentString("CreditCard_S1031d_Text")
            btnCloseWizard.text = content.getContentString("CreditCard_S1031d_Button")

            storeboxAppbar.toolbarNavigationClickListener = { onCloseAddCardWizard() }
            btnCloseWizard.onClick { onCloseAddCardWizard() }
        }
    }
}
