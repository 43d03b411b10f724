/*
 * Drives a login landing screen: it fills labels from loaded content, checks the typed e-mail and
 * passes the URL-encoded address to the host through onPerformLoginClick. Guest mode and the
 * cookie icon only forward to their callbacks, which the host must assign because the defaults do
 * nothing. A tap counter on a toggle area flips a canary setting after seven taps, calls a backend
 * toggle, parses key=value lines from the reply and shows the result as a message.
 */
package screens

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentLoginLandingGigyaBinding
import dk.telvetro.clubsalling.ext.isEmail
import dk.telvetro.clubsalling.ext.underline
import dk.telvetro.clubsalling.util.isNetworkAvailable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView
import okhttp3.ResponseBody
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IDPLoginLandingFragment : BaseFragment<FragmentLoginLandingGigyaBinding>(FragmentLoginLandingGigyaBinding::inflate),
    ScratchpadPresenterView {

    /**
     * Counts taps on the canary area; it is reset to zero in configure and after each toggle.
     */
    var canaryCounter: Int = 0
    var onPerformLoginClick: ((userName: String) -> Unit) = {}
    var onPerformGuestModeClick: (() -> Unit) = {}
    var onCancelLogin: (() -> Unit) = {}
    var onCookieClicked: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        fillContent()
    }

    private fun fillContent() {
        GeneralContentContainer.load().let { data ->
            binding.textTitle.text = data.content.login.textContent.getContentString("Login_S001_Title")
            binding.loginLandingInfo.text = data.content.login.textContent.getContentString("Login_S001_Text")
            binding.textEmailHeader.text = data.content.login.textContent.getContentString("Login_S1001_Subtitle")
            binding.fieldEmail.hint = data.content.login.textContent.getContentString("Login_S1001_EmailLabel")
            // The remembered e-mail fills the field only when it is not blank, so the field's hint
            // stays visible otherwise.
            if (!AppSettings.emailRemember.isBlank()) {
                binding.fieldEmail.setText(AppSettings.emailRemember)
            }
            binding.btnLogin.text = data.content.login.textContent.getContentString("Login_S1001_Button")
            binding.btnGuest.text = data.content.login.textContent.getContentString("Login_S1001_Link")
        }
        binding.loginCookieIcon.setOnClickListener { onCookieClicked() }
    }

    private fun configure() {
        binding.btnLogin.setOnClickListener { checkNetworkAndProceedToLogin() }
        binding.btnGuest.underline()
        binding.btnGuest.setOnClickListener { onActivateGuestMode() }
        binding.canaryToggleArea.setOnClickListener { countCanary() }
        binding.viewMyDayFragmentRoot.setOnClickListener {
            hideInput()
        }
        // Pressing the keyboard action key follows the same checks as the login button.
        binding.fieldEmail.onEditorAction { _, _, _ ->
            checkNetworkAndProceedToLogin()
        }
        canaryCounter = 0
    }


    private fun onActivateGuestMode() {
        onPerformGuestModeClick()
    }

    private fun checkNetworkAndProceedToLogin() {
        val userName = binding.fieldEmail.text.toString()
        // A blank or malformed address shows a message and stops here, before any network check or
        // keyboard hiding.
        if (userName.isBlank() || !userName.isEmail()) {
            showMessage("Please type correct e-mail address to continue.")
            return
        }
        if (isNetworkAvailable()) {
            hideInput()
            binding.fieldEmail.postDelayed({
                onPerformLoginClick(Uri.encode(userName))
            }, 200)
        } else {
            showMessage(R.string.Error_MissingNetwork)
        }

    }

    private fun hideInput(): Job {
        return GlobalScope.launch(SGUI) {
            val imm = App.self.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any Throwable from the delay or the hide call is caught and dropped, so it does not
            // escape the coroutine.
            try {
                delay(130)
                imm.hideSoftInputFromWindow(binding.fieldEmail.windowToken, 0)
            } catch (t: Throwable) {
                // ignored
            }
        }
    }

    private fun countCanary() {
        canaryCounter += 1
        // The seventh tap triggers the toggle, and the reset there means another seven taps are
        // needed for the next one.
        if (canaryCounter >= 7) onToggleCanary()
    }

    private fun onToggleCanary() {
        canaryCounter = 0
        showProgressDialog()
        // The local flag flips before the request is sent and stays flipped on both the success
        // and the failure path.
        AppSettings.isCanaryUser = !AppSettings.isCanaryUser
        HeimdalBackend.canaryService.toggleCanary().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideProgressDialog()
                displayCanaryStatus()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideProgressDialog()
                // A null body gives an empty map; lines without "=" are dropped, text after a
                // second "=" is lost, and a repeated key keeps its last value, e.g. "CommitId =
                // abc" gives CommitId to "abc".
                val data = (response.body()?.string() ?: "").split("\n").filter { it.contains("=") }.map {
                    it.split("=")[0].trim() to it.split("=")[1].trim()
                }.toMap()
                // A missing key is stored as an empty string, so the status message shows a blank
                // value.
                AppSettings.canaryCommitId = data["CommitId"] ?: ""
                AppSettings.canaryDeployTime = data["DeployTime"] ?: ""

                displayCanaryStatus()
            }
        })
    }

    private fun displayCanaryStatus() {
        val sb = StringBuilder()
        if (AppSettings.isCanaryUser) sb.append("You are a canary user") else sb.append("You are not a canary user")
        sb.append("\n\nCommit ID: ").append(AppSettings.canaryCommitId).append("\n").append("Deploy Time: ").append(AppSettings.canaryDeployTime)
        showMessage(sb.toString())
    }
}
