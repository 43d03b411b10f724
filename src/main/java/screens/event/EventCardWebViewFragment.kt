/*
 * Shows an event's link in an embedded web view under a toolbar. setEvent has to be called before
 * the view exists, since onViewCreated runs configure and then displayCard once, reading the
 * stored event only at that moment. The toolbar's back button calls onCloseEventCard, which is a
 * no-op until the host sets it.
 */
package screens.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.CSPage
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HttpHeaders
import dk.telvetro.clubsalling.databinding.FragmentInfocardWebviewBinding
import dk.telvetro.clubsalling.ui.DeveloperActivity

import logic.ScratchpadPresenterView

import org.jetbrains.anko.internals.AnkoInternals

class EventCardWebViewFragment : BaseFragment<FragmentInfocardWebviewBinding>(FragmentInfocardWebviewBinding::inflate), ScratchpadPresenterView {
    /**
     * Null until setEvent is called; in that case displayCard sets no title and loads no page.
     */
    private var myEvent: HeimdalEvent? = null
    var onCloseEventCard: () -> Unit = {}
    fun setEvent(event: HeimdalEvent) {
        myEvent = event
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configure runs first so the web view settings are in place before displayCard starts a
        // load.
        configure()
        displayCard()
    }

    private fun configure() {

        binding.toolbar.toolbarNavigationClickListener = {
            onCloseEventCard()
        }

        // Set things up for the webview.
        binding.infoCardWebView.settings.pluginState = WebSettings.PluginState.ON
        binding.infoCardWebView.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE fetches the page from the network on every load.
        binding.infoCardWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.infoCardWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.infoCardWebView.settings.setSupportMultipleWindows(true)
        // With a default WebViewClient, link clicks load in this view instead of opening an
        // outside browser.
        binding.infoCardWebView.webViewClient = WebViewClient()
        binding.infoCardWebView.settings.builtInZoomControls = true
        binding.infoCardWebView.settings.domStorageEnabled = true
        binding.infoCardWebView.settings.displayZoomControls = false

        //Enable access to developer screen.
        binding.viewMyDayFragmentRoot.isLongClickable = true
        binding.viewMyDayFragmentRoot.setOnLongClickListener {
            AnkoInternals.internalStartActivity(requireActivity(), DeveloperActivity::class.java, arrayOf<Pair<String, Any?>>())
            true
        }

        binding.viewMyDayFragmentRoot.setOnLongClickListener {
            // The new-task flag lets the activity start from a context that is not an Activity.
            App.self.startActivity(Intent(App.self, DeveloperActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        }
    }

    private fun displayCard() {
        // The lambda's bc is the HeimdalEvent held in myEvent.
        myEvent?.let { bc ->
            binding.toolbar.setTitle(bc.webviewTitle ?: "")
            binding.toolbar.setMaxLines(2)
            val url = bc.metaContent.link
            // The two CSGoogleAnalytics calls and the page load happen only when the event carries
            // a link.
            if (url != null) {
                CSGoogleAnalytics.sendEventOfferExternalLinkClickedEvent(bc)
                CSGoogleAnalytics.sendPageViewEvent(CSPage.WebView)
                binding.infoCardWebView.loadUrl(url, mapOf(
                        HttpHeaders.CSClientLanguage to App.self.getString(R.string.app_api_language),
                        "Referer" to "android-app://${App.self.packageName}"
                ))
            }
        }
    }
}
