/*
 * Shows the My Day read-more text. Once the view exists, it wires the toolbar's back navigation to
 * a replaceable close callback. It then fills the title and body from content loaded through
 * GeneralContentContainer. The scratchpad presenter is injected as a global presenter tagged
 * myday.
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
import dk.telvetro.clubsalling.databinding.FragmentMydayGeneralReadmoreBinding
import logic.ScratchpadPresenterView

class MyDayGeneralReadMoreFragment :
    BaseFragment<FragmentMydayGeneralReadmoreBinding>(FragmentMydayGeneralReadmoreBinding::inflate),
    ScratchpadPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL, tag = "myday")
    lateinit var scratchpad: ScratchpadPresenter

    /**
     * Defaults to a no-op, so the toolbar's back navigation does nothing until a host assigns
     * this.
     */
    var onCloseTermsListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayTerms()
    }

    private fun configure() {
        binding.infoTitle.toolbarNavigationClickListener = { onCloseTermsListener.invoke() }
    }

    private fun displayTerms() {

        val content = GeneralContentContainer.load().content.myday.textContent

        binding.infoTitle.setTitle(content.getContentString("S206_Title"))

        // The body string is parsed as HTML, so its markup renders as styled text.
        binding.infoText.text = Html.fromHtml(content.getContentString("S206_Text"))
    }
}
