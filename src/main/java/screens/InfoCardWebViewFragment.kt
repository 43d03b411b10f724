/*
 * Shows the current info card by loading its link into a WebView, sending a language header and an
 * app referrer. Like InfoCardFragment, it reads currentInfoCard from the shared "myday" presenter
 * and logs a view event. It offers the same two host callbacks. When the view is created,
 * configure sets up the toolbar, WebView settings and a long-press handler before displayCard
 * starts the page load.
 */
package screens

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSInfoCardViewEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.HttpHeaders
import dk.telvetro.clubsalling.databinding.FragmentInfocardWebviewBinding
import dk.telvetro.clubsalling.ui.DeveloperActivity
import logic.ScratchpadPresenterView
import org.jetbrains.anko.internals.AnkoInternals

class InfoCardWebViewFragment : BaseFragment<FragmentInfocardWebviewBinding>(FragmentInfocardWebviewBinding::inflate), ScratchpadPresenterView {

	@InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
	lateinit var scratchpad: ScratchpadPresenter

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		configure()
		displayCard()
	}

	/**
	 * Passes true on every detach, undoing the hide done for game cards.
	 */
	override fun onDetach() {
		super.onDetach()
		onMembershipCardButtonVisibilityChanged(true)
	}

	/**
	 * Default no-ops; the host must assign these to be notified.
	 */
	var onCloseInfoCard: (() -> (Unit)) = {}
	var onMembershipCardButtonVisibilityChanged: ((Boolean) -> (Unit)) = {}

	@SuppressLint("SetJavaScriptEnabled")
	private fun configure() {

		binding.toolbar.toolbarNavigationClickListener = {
			onCloseInfoCard()
		}

		// JavaScript and DOM storage let script-driven pages run, and LOAD_NO_CACHE makes every
		// load go to the network instead of the cache.
		val settings = binding.infoCardWebView.settings
		settings.pluginState = WebSettings.PluginState.ON
		settings.javaScriptEnabled = true
		settings.cacheMode = WebSettings.LOAD_NO_CACHE
		settings.javaScriptCanOpenWindowsAutomatically = true
		settings.setSupportMultipleWindows(false)
		// Having a WebViewClient keeps link navigation inside this WebView rather than handing it
		// to an outside browser.
		binding.infoCardWebView.webViewClient = WebViewClient()
		// Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
		binding.infoCardWebView.settings.builtInZoomControls = true
		binding.infoCardWebView.settings.domStorageEnabled = true
		binding.infoCardWebView.settings.displayZoomControls = false

		// Debug code
		binding.viewMyDayFragmentRoot.isLongClickable = true
		binding.viewMyDayFragmentRoot.setOnLongClickListener {
			AnkoInternals.internalStartActivity(requireActivity(), DeveloperActivity::class.java, emptyArray())
			true
		}
		binding.viewMyDayFragmentRoot.setOnLongClickListener {
			// App.self is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start the
			// activity.
			App.self.startActivity(Intent(App.self, DeveloperActivity::class.java)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
			true
		}

		binding.infoCardWebView.setWebViewClient(object : WebViewClient() {})
	}

	private fun displayCard() {
		// With no current card, nothing is logged and the WebView stays blank.
		scratchpad.currentInfoCard?.let {

			CSAnalytics.logEvent(CSInfoCardViewEvent(it.id))

			// A null webviewTitle gives an empty toolbar title.
			binding.toolbar.setTitle(it.webviewTitle ?: "")

			val confUrl: String = it.metaContent.link

			binding.infoCardWebView.loadUrl(confUrl, mapOf(
					HttpHeaders.CSClientLanguage to App.self.getString(R.string.app_api_language),
					"Referer" to "android-app://" + App.self.packageName
			))

			// Only an explicit true hides the button; null or false leaves it as it was.
			if (it.experiencesGame == true) {
				onMembershipCardButtonVisibilityChanged(false)
			}

		}
	}

}
