/*
 * Shows the stub for having no benefit period. After the view is created, configure loads
 * GeneralContentContainer and fills the title and body from its benefits text content by key. The
 * fragment also implements ScratchpadPresenterView and receives a global ScratchpadPresenter
 * tagged "myday" through Moxy injection.
 */
package screens

import android.os.Bundle
import android.text.Html
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentBenefitNoPeriodStubBinding
import logic.ScratchpadPresenterView

class BenefitNoPeriodStubFragment : BaseFragment<FragmentBenefitNoPeriodStubBinding>
    (FragmentBenefitNoPeriodStubBinding::inflate), ScratchpadPresenterView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
    }

    private fun configure() {
        val container = GeneralContentContainer.load()
        binding.NoBenefitsPeriodStubTitle.text = container
            .content.benefits.textContent.getContentString("Benefits_S305_None_Title")
        // The body is parsed as HTML, so markup in the content string renders as styled text,
        // while the title is shown as plain text.
        binding.NoBenefitsPeriodStubText.text = Html.fromHtml( container
            .content.benefits.textContent.getContentString("Benefits_S305_None_Text")
        )

    }

    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter
}
