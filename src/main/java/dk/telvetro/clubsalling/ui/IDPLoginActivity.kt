/*
 * Runs a login sequence in a single fragment slot: the login form, then optional gender and
 * birthday screens, then after-login tasks, and finally a hand-off to either the main screen or a
 * card wizard. Each fragment is built lazily and given callbacks that lead back into this
 * activity's display methods. The flags delivered when login completes are kept in
 * pendingDataCollectionScreens, and they decide which of the optional screens are skipped.
 * onCreate shows the login form, starts a version check and triggers a background feature sync,
 * and onBackPressed follows the same sequence in reverse.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.VersionCheckerPresenter
import dk.telvetro.clubsalling.data.DataCollectionScreens
import dk.telvetro.clubsalling.databinding.ActivityIdpLoginBinding

import logic.ScratchpadPresenterView
import logic.VersionCheckerPresenterView

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

import screens.IDPBirthdaySelectionFragment
import screens.IDPGenderSelectionFragment
import screens.IDPLoginFragment
import screens.IDPLoginLandingFragment
import screens.login.idp.IDPAfterLoginTaskFragment

class IDPLoginActivity : BaseActivity<ActivityIdpLoginBinding>(ActivityIdpLoginBinding::inflate), ScratchpadPresenterView, VersionCheckerPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    @InjectPresenter
    lateinit var versionCheckerPresenter: VersionCheckerPresenter

    /**
     * Holds a default instance until onLoginCompleted replaces it; displayGenderSelector,
     * displayBirthdaySelector and completeLoginFlow all read it.
     */
    var pendingDataCollectionScreens = DataCollectionScreens()


    /**
     * The lazy delegate builds the fragment on first use, so every later display reuses the same
     * instance and its callbacks.
     */
    private val fragmentLogin : IDPLoginFragment by lazy {
        val f = IDPLoginFragment()
        f.onLoginCancelled = {
            finish()
        }
        f.onLoginCompleted = { dataScreens ->
            pendingDataCollectionScreens = dataScreens
            displayGenderSelector()
        }
        f
    }
    private val fragmentAfterLoginTasks : IDPAfterLoginTaskFragment by lazy {
        val f = IDPAfterLoginTaskFragment()
        f.onLoginTasksCompleted = {
            completeAfterLoginTasksFlow()
        }
        f
    }

    private val fragmentGenderSelector : IDPGenderSelectionFragment by lazy {
        val f = IDPGenderSelectionFragment()
        f.onGenderSelected = {
            displayBirthdaySelector()
        }
        // Cancelling here does not go back to the login form; it leaves the flow and opens the
        // intro screen as a new task.
        f.onCancelGenderSelection = {
            finish()
            App.self.startActivity(
                    intentFor<IDPLoginIntroActivity>()
                            .newTask())
        }
        f
    }
    private val fragmentBirthdaySelector : IDPBirthdaySelectionFragment by lazy {
        val f = IDPBirthdaySelectionFragment()
        f.onBirthdaySelected = {
            completeLoginFlow()
        }
        // If gender is not requested, displayGenderSelector falls straight through to
        // displayBirthdaySelector, so this shows the birthday screen again.
        f.onCancelBirthdaySelection = {
            displayGenderSelector()
        }
        f
    }

    internal fun completeLoginFlow() {
        // The flags are handed over before the fragment is placed, so they are set by the time it
        // is shown.
        fragmentAfterLoginTasks.dataScreens = pendingDataCollectionScreens
        setFragment(R.id.loginFramentSlot, fragmentAfterLoginTasks, true)
    }

    internal fun completeAfterLoginTasksFlow() {

        fun runMainActivityFlow() {
            finish()
            App.self.startActivity(intentFor<MainActivity>().newTask())
        }

        // With the feature off, the user goes to MainActivity; with it on, to
        // PostLoginAddCardWizardActivity. Both branches finish this activity first.
        if (!AccountManager.isFeatureEnabled("StoreboxFeature")) {
            runMainActivityFlow()
        } else {
            finish()
            App.self.startActivity(intentFor<PostLoginAddCardWizardActivity>().newTask())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before any views are created.
        setTheme(R.style.AppTheme_Login)
        super.onCreate(savedInstanceState)

        // A missing intent or extra gives an empty email.
        val email = intent?.getStringExtra("email") ?: ""
        displayLoginForm(email)

        // versionCheckerPresenter is lateinit, so this relies on the presenter having been bound
        // already; reading it before that throws.
        versionCheckerPresenter.performVersionCheck()


        syncServerFeatures()
    }

    override fun onBackPressed() {
        val fragment = getFragment(R.id.loginFramentSlot)
        if (fragment is IDPBirthdaySelectionFragment) {
            displayGenderSelector()
        } else if (fragment is IDPLoginFragment) {
            // The login fragment gets the first chance to handle back; only when it returns false
            // does the activity open the intro screen and finish.
            if (fragment.onBackPressed()==false) {
                App.self.startActivity(intentFor<IDPLoginIntroActivity>().newTask())
                this.finish()
            }
        } else if (fragment is IDPLoginLandingFragment) {
            super.onBackPressed()
        } else {
            App.self.startActivity(intentFor<IDPLoginIntroActivity>().newTask())
            this.finish()
        }
    }


    private fun syncServerFeatures() {
        // onCreate starts the sync and does not wait for it.
        doAsync {
            AccountManager.syncFeatures()
        }
    }
    fun displayLoginForm(email: String) {
        fragmentLogin.email = email
        setFragment(R.id.loginFramentSlot, fragmentLogin, true)
    }

    fun displayGenderSelector() {
        // If both flags are false, the chain goes gender, then birthday, then straight to
        // completeLoginFlow with no screen shown.
        if (pendingDataCollectionScreens.afterLoginSCreens.gender) {
            setFragment(R.id.loginFramentSlot, fragmentGenderSelector, true)
        } else {
            displayBirthdaySelector()
        }
    }
    fun displayBirthdaySelector() {
        if (pendingDataCollectionScreens.afterLoginSCreens.dateOfBirth) {
            setFragment(R.id.loginFramentSlot, fragmentBirthdaySelector, true)

        } else {
            completeLoginFlow()
        }
    }


    /**
     * The presenter reports the mismatch to this view, and the view hands the dialog back to the
     * presenter with itself as host.
     */
    override fun onVersionMismatchDetected(minVersionCode: String) {
        versionCheckerPresenter.showVersionMismatchResolutionDialog(this,minVersionCode)
    }

}
