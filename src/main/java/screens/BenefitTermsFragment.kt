/*
 * Shows the terms of the benefit held in the scratchpad presenter's currentBenefit. The toolbar
 * title comes from the benefit's period, and the screen also shows a title, HTML body text and an
 * optional logo. Views are refilled on every resume, so a benefit that changed while the screen
 * was hidden appears on return. Closing is left to the host through onCloseTermsListener.
 */
package screens

import android.os.Bundle
import android.text.Html
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.FragmentBenefitTermsBinding
import logic.ScratchpadPresenterView

class BenefitTermsFragment
    : BaseFragment<FragmentBenefitTermsBinding>(FragmentBenefitTermsBinding::inflate),
      ScratchpadPresenterView {

    // Bound under the tag "myday", so it is the global ScratchpadPresenter instance shared with
    // other views that inject it with that same tag.
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter

    // Defaults to a no-op, so the toolbar navigation button does nothing until a host assigns a
    // listener.
    var onCloseTermsListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    override fun onResume() {
        super.onResume()
        displayTerms()
    }

    private fun configure() {
        binding.toolbar.toolbarNavigationClickListener = {
            onCloseTermsListener.invoke()
        }
    }

    // With no current benefit, every view keeps what it showed before. A benefit without a period
    // likewise leaves the toolbar title unchanged.
    private fun displayTerms() {
        val benefit = scratchpad.currentBenefit
        if (benefit != null) {
            val benefitPeriod = benefit.findPeriod()
            if (benefitPeriod != null) {
                binding.toolbar.setTitle(benefitPeriod.textContent.getContentString("S301_Header"))
            }

            binding.S27Title.text = benefit.textContent.getContentString("S304_Title")
            binding.S27Text.text = Html.fromHtml(benefit.textContent.getContentString("S27_Text"))

            // Hidden first so a logo from an earlier benefit does not stay visible when the
            // current one has no logo or a blank name.
            binding.S27Logo.visibility = View.GONE
            val logoImage = benefit.imageContent.images["logoImage"]
            if (logoImage != null && logoImage.name.isNotBlank()) {
                binding.S27Logo.visibility = View.VISIBLE
                logoImage.loadAs(Imager.benefitCard, binding.S27Logo)
            }
        }
    }

}
