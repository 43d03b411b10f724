/*
 * Shows the app terms in a web view. After the view is created, configure routes the toolbar's
 * navigation click to onCloseTermsListener, starts the web view's flow with the terms URL from
 * string resources, and registers this fragment as its callback. The spinner is hidden on the
 * first page load, and the other callbacks are ignored.
 */
package screens

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.FragmentAppTermsBinding
import dk.telvetro.clubsalling.ui.InterceptingWebView

class AppTermsFragment : BaseFragment<FragmentAppTermsBinding>
    (FragmentAppTermsBinding::inflate), InterceptingWebView.Callback {

    /**
     * Defaults to a no-op, so closing does nothing until a host assigns a listener.
     */
    var onCloseTermsListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayTerms()
    }

    private fun configure() {
        binding.toolbarPeriodTerms.toolbarNavigationClickListener = {
            onCloseTermsListener()
        }

        binding.termsWebView.startFlow(
            getString(R.string.url_app_terms),
            "http://stop"
        )
        binding.termsWebView.callback = this
    }

    override fun onInitialPageLoaded() {
        // runCatching swallows any exception thrown while reaching the binding or changing the
        // spinner's visibility.
        runCatching {
            binding.termsSpinner.visibility = View.GONE
        }
    }

    override fun onFlowCompleted(completionUrl: String) {}

    override fun onFlowCancelled(cancellationUrl: String) {}

    override fun onWebError(errorCode: Int, description: String, failingUrl: String) {}

    private fun displayTerms() {
    }
}
