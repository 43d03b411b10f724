/*
 * Marketing consent screen: fills its texts from the loaded general content, makes the terms link
 * text clickable and keeps a consent switch in step with the stored consent setting. After the
 * view is created, configure wires everything; a switch change is sent to the account backend, and
 * only a success is saved to AppSettings. The host supplies the back and link callbacks.
 */
package screens.marketing

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSMarketingConsentChangeErrorEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentMarketingConsentBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView

class MarketingConsentFragment : BaseFragment<FragmentMarketingConsentBinding>(FragmentMarketingConsentBinding::inflate),
    ScratchpadPresenterView {

    /**
     * Both callbacks default to doing nothing, so taps are ignored until the host assigns them.
     */
    var onBackClicked: () -> Unit  = {}
    var onLinkClicked: (String) -> Unit  = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    private fun configure() {
        val textContent =
            GeneralContentContainer.load().content.profile.textContent

        binding.marketingConsentAppbar.setTitle(
            textContent.getContentString("Profile_S601a_MarketingConsent_Title"))

        binding.marketingConsentHeader.text =
            textContent.getContentString("S601a_MarketingConsent_HeaderField_Label")

        binding.marketingConsentContentText.text =
            textContent.getContentString("S601a_MarketingConsent_Content_Text")

        binding.marketingConsentContentLink.text = textContent
            .getContentString("S601a_MarketingConsent_Content_Link")

        binding.marketingConsentContentToggleText.text = textContent
            .getContentString("S601a_MarketingConsent_ToggleText").uppercase()

        val spannableString =  buildSpannableString(
            text = textContent.getContentString("S601a_MarketingConsent_Content_Link")) {
            // The tap passes the app terms URL from resources, not the displayed text.
            onLinkClicked(getString(R.string.url_app_terms))
        }

        // This replaces the plain text assigned above with the clickable span built from the same
        // content string.
        binding.marketingConsentContentLink.text = spannableString
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // stops a coloured box showing when pressed.
        binding.marketingConsentContentLink.movementMethod = LinkMovementMethod.getInstance()
        binding.marketingConsentContentLink.highlightColor = Color.TRANSPARENT

        binding.marketingConsentAppbar.toolbarNavigationClickListener = { onBackClicked() }

        // Set before the listener is attached, so the initial state sends no request.
        binding.marketingConsentSwitch.isChecked = AppSettings.isMarketingConsentGranted

        // The guard also stops the revert below from looping. Example: stored false, user turns it
        // on, the request fails, and the button is set back to false. The listener fires with
        // false, matches the stored value and returns.
        binding.marketingConsentSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked == AppSettings.isMarketingConsentGranted) return@setOnCheckedChangeListener
            GlobalScope.launch(SGUI) {
                // runCatching turns any exception from the request into a failed Result instead of
                // letting it escape the coroutine.
                val result = runCatching {
                    AccountManager.toggleMarketingConsent(isChecked)
                }

                if (result.isSuccess) {
                    // The setting changes only after the backend accepts the change.
                    AppSettings.isMarketingConsentGranted = isChecked
                }

                // On failure the switch returns to the stored value, and the error is logged and
                // shown in a dialog whose close callback does nothing.
                result.exceptionOrNull()?.let { exception ->
                    button.isChecked = AppSettings.isMarketingConsentGranted
                    CSAnalytics.logEvent(CSMarketingConsentChangeErrorEvent(exception))
                    showError(exception, object : BaseActivity.DialogCloseCallback {
                        override fun onDialogClosed() {}
                    })
                }
            }
        }
    }

    /**
     * The span covers the whole text, for example 0 to 12 for a 12-character string; an empty
     * string gives a zero-length span that cannot be tapped.
     */
    private fun buildSpannableString(text: String,  onClick: () -> Unit ={}) = SpannableString(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Forces an underline and black colour whatever colour the view's text has.
                ds.isUnderlineText = true
                ds.color = Color.BLACK
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
