/*
 * Shows the stored profile fields, hiding each row whose value is blank, and re-renders them when
 * the presenter reports a finished sync. On view creation it wires the toolbar and contact button
 * to host-supplied callbacks, renders from AppSettings, then asks the presenter to sync. Tapping
 * the name row seven times flips the canary flag in AppSettings, calls the backend toggle, parses
 * the key=value reply into a commit id and a deploy time, and shows the result in a message. The
 * tap counter is reset in configure and after each toggle.
 */
package screens

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.ProfileSyncerPresenter
import dk.telvetro.clubsalling.ProfileSyncerPresenterView
import dk.telvetro.clubsalling.databinding.FragmentProfileDetailsBinding
import okhttp3.ResponseBody
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileDetailsFragment: BaseFragment<FragmentProfileDetailsBinding>(FragmentProfileDetailsBinding::inflate), ProfileSyncerPresenterView {

    @InjectPresenter
    lateinit var profileSyncPresenter: ProfileSyncerPresenter

    /**
     * The host sets these; the default no-op lambdas make the taps do nothing if they are never
     * set.
     */
    var onCloseProfileDetailsListener: ()->Unit = {}
    var onContactSallingRequested: ()->Unit = {}

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayAccount()
        profileSyncPresenter.syncProfile()
    }

    private fun configure() {
        // Resets the count whenever the view is rebuilt, so taps made on an earlier view do not
        // carry over.
        canaryCounter = 0
        binding.profileDetailsToolbar.toolbarNavigationClickListener = {
            onCloseProfileDetailsListener.invoke()
        }
        binding.profileDetailsBtnContactUs.onClick {
            onContactSallingRequested()
        }
        with(binding) {
            profileItemRowName.onClick {
                countCanary()
            }
        }
    }

    /**
     * Counts taps on the name row since the last reset in configure or onToggleCanary.
     */
    var canaryCounter: Int = 0
    // Seven taps on the name row toggle canary mode
    private fun countCanary() {
        ++canaryCounter
        // Because onToggleCanary sets the count back to 0, taps 1 to 6 do nothing, tap 7 toggles,
        // and the next toggle comes at tap 14.
        if (canaryCounter >= 7) {
            onToggleCanary()
        }
    }

    private fun onToggleCanary() {
        canaryCounter = 0
        showProgressDialog()
        // The flag is flipped before the request is sent, and neither callback reverts it, so
        // after a failure the message shows the new state with the previously stored commit id and
        // deploy time.
        AppSettings.isCanaryUser = !AppSettings.isCanaryUser
        HeimdalBackend.canaryService.toggleCanary().enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideProgressDialog()
                // The body is a list of key=value lines
                val body = response.body() ?: run { displayCanaryStatus(); return }
                // Lines without '=' are dropped. A value is cut at a second '=', so
                // "DeployTime=x=y" stores "x". If a key repeats, toMap keeps the last one.
                val lines = body.string().split("\n").filter { it.contains("=") }
                val data = lines.map {
                    val split = it.split("=")
                    split[0].trim() to split[1].trim()
                }.toMap()
                // A missing key stores an empty string, overwriting any earlier value.
                AppSettings.canaryCommitId = data["CommitId"] ?: ""
                AppSettings.canaryDeployTime = data["DeployTime"] ?: ""
                displayCanaryStatus()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideProgressDialog()
                displayCanaryStatus()
            }
        })
    }

    private fun displayCanaryStatus() {
        val msg: String = if (AppSettings.isCanaryUser) {
            "You are a canary user\n\nCommit ID: ${AppSettings.canaryCommitId}\nDeploy Time: ${AppSettings.canaryDeployTime}"
        } else {
            "You are not a canary user\n\nCommit ID: ${AppSettings.canaryCommitId}\nDeploy Time: ${AppSettings.canaryDeployTime}"
        }
        showMessage(msg)
    }

    private fun displayAccount() {
        // Each branch sets visibility both ways, so a re-render after a sync can show or hide a
        // row. A blank name hides the row that carries the canary tap handler.
        if (AppSettings.userName.isNotBlank()) {
            binding.profileItemRowNameValue.text = AppSettings.userName
            binding.profileItemRowName.visibility = View.VISIBLE
        } else {
            binding.profileItemRowName.visibility = View.GONE
        }
        if (AppSettings.phone.isNotBlank()) {
            binding.profileItemRowPhoneValue.text = AppSettings.phone
            binding.profileItemRowPhone.visibility = View.VISIBLE
        } else {
            binding.profileItemRowPhone.visibility = View.GONE
        }
        if (AppSettings.email.isNotBlank()) {
            binding.profileItemRowEmailValue.text = AppSettings.email
            binding.profileItemRowEmail.visibility = View.VISIBLE
        } else {
            binding.profileItemRowEmail.visibility = View.GONE
        }
        if (AppSettings.favoriteStoreName.isNotBlank()) {
            binding.profileItemRowStoreValue.text = AppSettings.favoriteStoreName
            binding.profileItemRowStore.visibility = View.VISIBLE
        } else {
            binding.profileItemRowStore.visibility = View.GONE
        }

    }

    override fun onProfileSynced() {
        displayAccount()
    }

    /**
     * Sync errors are only printed, and the rows keep the values they were showing.
     */
    override fun onProfileSyncError(err: Throwable) {
        err.printStackTrace()
    }

}
