package screens

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.FragmentGdprRemovalBinding
import dk.telvetro.clubsalling.ui.InterceptingWebView

class GdprRemovalFragment : BaseFragment<FragmentGdprRemovalBinding>(FragmentGdprRemovalBinding::inflate), InterceptingWebView.Callback {

    /**
     * Defaults to a no-op, so the close button does nothing until the host assigns a handler.
     */
    var onCloseTermsListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    private fun configure() {
        binding.toolbarPeriodTerms.toolbarNavigationClickListener = { onCloseTermsListener() }
        binding.termsWebView.startFlow(getString(R.string.app_gdpr_personal_data_removal_url), "http://stop")
        binding.termsWebView.callback = this
    }

    override fun onWebError(errorCode: Int, description: String, failingUrl: String) {
    }

    override fun onInitialPageLoaded() {
        try {
            // Hides the spinner once the first page has loaded; any exception from touching the
            // view is discarded.
            binding.termsSpinner.visibility = View.GONE
        } catch (e: Throwable) {
        }
    }

    override fun onFlowCompleted(completionUrl: String) {
    }

    override fun onFlowCancelled(cancellationUrl: String) {
    }
}
