/*
 * Shows the title and HTML-formatted text of the current benefit period's terms, taken from the
 * shared scratchpad presenter. Once the view exists, the toolbar's navigation click is wired to a
 * callback the host sets, and the terms are rendered a single time. If no period is current, both
 * views keep their layout content.
 */
package screens

import android.os.Bundle
import android.text.Html
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.FragmentBenefitPeriodTermsBinding

import logic.ScratchpadPresenterView

class BenefitPeriodTermsFragment : BaseFragment<FragmentBenefitPeriodTermsBinding>(FragmentBenefitPeriodTermsBinding::inflate), ScratchpadPresenterView {

    /**
     * The host assigns this to close the screen; the default does nothing when the navigation icon
     * is tapped.
     */
    var onCloseTermsListener: () -> Unit = { }


    /**
     * The "myday" tag with GLOBAL type lets this fragment share one presenter instance with other
     * views injecting under the same tag.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayTerms()
    }


    private fun configure() {

        binding.toolbarPeriodTerms.toolbarNavigationClickListener = {
            onCloseTermsListener()
        }
    }


    private fun displayTerms() {

        val benefit = scratchpad.currentBenefitsPeriod

        if (benefit != null) {
            binding.S29Title.text = benefit.textContent.getContentString("S29_Title")

            val source = benefit.textContent.getContentString("S29_Text")

            // Parsing as HTML renders markup in S29_Text as styled text instead of literal tags.
            binding.S29Text.setText(Html.fromHtml(source))
        }
    }

}
