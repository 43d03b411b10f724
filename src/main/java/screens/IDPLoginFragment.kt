/*
 * Runs an identity-provider sign-in inside an intercepting web view and passes the result to a
 * backend presenter. onViewCreated first makes this fragment the web view's callback, then starts
 * the flow with a PKCE S256 challenge and stores the matching verifier in AppSettings. When the
 * web view reaches the finish URL, the id_token and code are read from the URL fragment and sent
 * to postLoginPresenter.completeLogin. The presenter answers through onLoginCompleted or
 * onLoginError. Cancellation and web errors also end the screen, through onLoginCancelled or a
 * dialog.
 */
package screens

import android.net.Uri
import android.os.Bundle
import android.view.View

import api.idp.PKCSGenerator

import com.arellomobile.mvp.presenter.InjectPresenter

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSAppErrorEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.DataCollectionScreens
import dk.telvetro.clubsalling.databinding.FragmentGigyaLoginBinding
import dk.telvetro.clubsalling.ui.InterceptingWebView

import java.util.Locale

import logic.ScratchpadPresenterView

class IDPLoginFragment : BaseFragment<FragmentGigyaLoginBinding>(
    FragmentGigyaLoginBinding::inflate
), ScratchpadPresenterView, InterceptingWebView.Callback, BackendLoginPresenterView {

    @InjectPresenter
    lateinit var postLoginPresenter: BackendLoginPresenter

    // --- Values
    var onLoginCompleted: (DataCollectionScreens) -> Unit = {}
    var onLoginCancelled: () -> Unit = {}

    /**
     * All four URLs are read from resources when the fragment is constructed, so App.self must
     * already be set by then.
     */
    val idpUrl = App.self.getString(R.string.idp_url)
    val idpUrlWithEmail = App.self.getString(R.string.idp_url_with_email)
    val idpCancelUrl = App.self.getString(R.string.idp_intercept_url_cancel)
    val idpFinishUrl = App.self.getString(R.string.idp_intercept_url_token)
    /**
     * This chooses the start URL: when blank, idpUrl is used, otherwise idpUrlWithEmail. It must
     * be set before onViewCreated to have any effect.
     */
    var email = ""
    // --- Life cycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is attached before the flow starts so that events from the first page load
        // reach this fragment.
        configure()
        startLogin()
    }

    private fun startLogin() {
        val verifier = PKCSGenerator.createVerifier()
        val verifierFlags = "&code_challenge_method=S256&code_challenge=${verifier.challenge()}"

        // The verifier is stored before the web view loads; only its challenge goes into the URL.
        AppSettings.pkcsVerifier = verifier.data
        // --- Actually start login
        if (email.isBlank()) {

            // installId fills the format placeholder, and the challenge flags are appended after
            // formatting.
            binding.idpWebView.startFlow(
                url = String.format(idpUrl, AppSettings.installId) + verifierFlags,
                stopUrl = idpFinishUrl,
                cancelUrl = idpCancelUrl
            )
        } else {
            binding.idpWebView.startFlow(
                url = String.format(idpUrlWithEmail, AppSettings.installId, email) + verifierFlags,
                stopUrl = idpFinishUrl,
                cancelUrl = idpCancelUrl
            )
        }
        binding.idpWebView.visibility = View.VISIBLE
        binding.viewLoginLoadingSpinner.visibility = View.VISIBLE
    }

    // --- Configuration

    private fun configure() {
        binding.idpWebView.callback = this
    }

    /** Logs an error to analytics. */
    private fun logError(err: Throwable) {
        runCatching {
            CSAnalytics.logEvent(CSAppErrorEvent(err))
        }.onFailure { it.printStackTrace() }
    }

    /** Returns the value of the given key in an "&"-separated list of key=value pairs. */
    private fun String.extractIdToken(token: String): String? {
        this.split("&").forEach { str ->
            val idTokenStr = str.split("=")
            // Only pieces that split into exactly two parts count. The key is trimmed and
            // lowercased, and the value is returned unchanged. For example,
            // "code=abc&id_token=xyz" looked up with "code" returns "abc".
            if (idTokenStr.size == 2 && idTokenStr[0].trim().lowercase(Locale.US) == token)
                return idTokenStr[1]
        }
        return null
    }

    // --- IDP interaction

    override fun onFlowCompleted(completionUrl: String) {
        val completionUri = Uri.parse(completionUrl)
        // A URL without a fragment gives an empty string, so idToken becomes "" and code stays
        // null.
        val encodedFragment = completionUri.encodedFragment ?: ""

        val idToken = encodedFragment.extractIdToken("id_token")?: ""
        val code = encodedFragment.extractIdToken("code")
        binding.viewLoginLoadingSpinner.visibility = View.VISIBLE
        binding.idpWebView.visibility = View.INVISIBLE

        postLoginPresenter.completeLogin(idToken, code)
    }

    override fun onFlowCancelled(cancellationUrl: String) {
        // We can simply trigger cancellation.
        onLoginCancelled.invoke()
    }

    override fun onInitialPageLoaded() {
        runCatching {
            // After the first page loads, the spinner stays visible over it for 2000 ms and is
            // then hidden.
            binding.viewLoginLoadingSpinner.postDelayed( { binding.viewLoginLoadingSpinner.visibility = View.GONE }, 2000 )
        }
    }

    override fun onWebError(errorCode: Int, description: String, failingUrl: String) {
        // Any web load error ends the screen once the user closes the dialog.
        showMessage("Login error: code $errorCode, details: $description, failed url: $failingUrl",
            object : BaseActivity.DialogCloseCallback {
                override fun onDialogClosed() {
                    forceFinish()
                }
            })
    }
    
    fun onBackPressed(): Boolean {
        // This returns the web view's answer, so the host can tell whether the back press was used
        // here.
        return binding.idpWebView.onBackPressed()
    }

    // --- BackendLoginPresenterView

    override fun onLoginCompleted(dataScreens: DataCollectionScreens) {
        binding.viewLoginLoadingSpinner.visibility = View.GONE
        onLoginCompleted.invoke(dataScreens)
    }

    override fun onLoginError(err: Throwable) {
        binding.viewLoginLoadingSpinner.visibility = View.GONE
        showError(err, object : BaseActivity.DialogCloseCallback {
            override fun onDialogClosed() {
                // After a backend failure, closing the dialog leaves the screen through the
                // activity's back handling.
                activity?.onBackPressed()
            }
        })
    }
}
