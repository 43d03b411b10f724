/*
 * Shows the profile screen by placing a lazily built ProfileFragment in the main container and
 * wiring its callbacks to closing, logging out, terms, receipts and a store page. The
 * profileFinish flag, reset on each resume, decides whether a pause plays the slide-down exit
 * animation. Logout cleanup posts a quit-all event, then starts the login screen in a new task.
 */
package dk.telvetro.clubsalling.ui

import android.content.Intent
import android.os.Bundle
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.QuitAllScreensEvent
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView
import org.jetbrains.anko.browse
import screens.ProfileFragment

class ProfileActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView {
    var profileFinish = true

    private val profileFragment by lazy {
        ProfileFragment().apply {
            onCloseProfileListener = {
                finish()
            }
            onLogoutListener = {
                logout()
            }
            onShowAppToc = {
                this@ProfileActivity.startActivity(Intent(this@ProfileActivity, AppTermsActivity::class.java))
            }
            // Clearing profileFinish stops onPause from replacing the slide-left transition below
            // with the slide-down one.
            onShowReceipts = {
                this@ProfileActivity.profileFinish = false
                this@ProfileActivity.startActivity(Intent(this@ProfileActivity, ReceiptsActivity::class.java))
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
            onPlayStoreRateListener = {
                this@ProfileActivity.browse("https://play.google.com/store/apps/details?id=dk.telvetro.clubsalling")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragment(containerId = R.id.viewMainScreenRoot, fragment = profileFragment, addToBackStack = false)
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-arms the slide-down exit, so opening receipts affects only one pause.
        profileFinish = true
    }

    override fun onPause() {
        super.onPause()
        if (profileFinish) {
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
        }
    }

    private fun onPostLogout() {
        AppSettings.customClockShiftTs = 0

        App.postEvent(QuitAllScreensEvent())

        GlobalScope.launch(SGUI) {
            delay(100)
            // The login screen is started from the application context after a 100 ms delay, so
            // FLAG_ACTIVITY_NEW_TASK is needed to launch it outside an activity.
            App.self.startActivity(
                Intent(this@ProfileActivity, IDPLoginActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }

    private fun onLogoutNetworkError(t: Throwable) {
        // A failed network logout still wipes local settings and account state, then runs the same
        // post-logout steps.
        AppSettings.clear()
        AccountManager.reset()

        GlobalScope.launch(SGUI) {
            onPostLogout()
        }
    }
}
