/*
 * Shows the terms for the current surprise. After the view is created, it hooks the toolbar's back
 * navigation to a replaceable close callback and then picks the text source. A surprise flagged as
 * a competition supplies its own title and body; otherwise the general My Surprise content is
 * used. The scratchpad comes from the global presenter tagged myday, so it must already be
 * injected when the view is created.
 */
package screens.benefits

import android.os.Bundle
import android.text.Html
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentMysurprisesTermsBinding
import logic.ScratchpadPresenterView

class MySurprisesTermsFragment :
    BaseFragment<FragmentMysurprisesTermsBinding>(FragmentMysurprisesTermsBinding::inflate),
    ScratchpadPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL, tag = "myday")
    lateinit var scratchpad: ScratchpadPresenter

    var onCloseTermsListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayTerms()
    }

    private fun configure() {
        binding.toolbarPeriodTerms.toolbarNavigationClickListener = { onCloseTermsListener.invoke() }
    }

    private fun displayTerms() {

        val mySurprise = scratchpad.currentSurprise
        val defaultContent = GeneralContentContainer.load().content.mySurprise.textContent

        // A null surprise and a non-competition surprise both fall through to the default texts.
        if (mySurprise?.isCompetition == true) {
            binding.toolbarPeriodTerms.setTitle(mySurprise.textContent.getContentString("S807_Title"))
            binding.termsText.text = Html.fromHtml(mySurprise.textContent.getContentString("S807_Text"))
        } else {
            binding.toolbarPeriodTerms.setTitle(defaultContent.getContentString("S804_Title"))
            binding.termsText.text = Html.fromHtml(defaultContent.getContentString("S804_Text"))
        }
    }
}
