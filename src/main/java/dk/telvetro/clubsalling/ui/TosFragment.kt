/*
 * Shows the terms page in a WebView, loading a URL taken from a string resource. The page runs
 * with JavaScript enabled. The close button only calls onCloseTermsListener, so the host decides
 * what closing means. onViewCreated wires the button first and then starts the page load.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.FragmentTosBinding
import logic.ScratchpadPresenterView

class TosFragment : BaseFragment<FragmentTosBinding>(FragmentTosBinding::inflate), ScratchpadPresenterView {

    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter

    /**
     * The default does nothing, so a click before a host assigns a listener is ignored.
     */
    var onCloseTermsListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayTerms()
    }

    private fun configure() {
        binding.btnClose.setOnClickListener {
            onCloseTermsListener.invoke()
        }
    }

    private fun displayTerms() {
        // The WebView is drawn with a software layer instead of hardware acceleration.
        binding.webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(getString(R.string.url_tos))
    }

}
