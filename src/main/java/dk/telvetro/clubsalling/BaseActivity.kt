/*
 * Gives the app's activities one base: the constructor receives an inflater function, and onCreate
 * uses it to build the view binding, set it as the content and register the activity on EventBus,
 * which onDestroy undoes. Every live subscribed activity finishes on QuitAllScreensEvent, and
 * logout posts that event before opening the login intro in a new task. The two progress dialog
 * slots and the message dialog are changed only inside runOnUiThread, so callers may use them from
 * any thread. The setFragment overloads all end in the seven-parameter one, with the content frame
 * as the default container.
 */
package dk.telvetro.clubsalling

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.MvpAppCompatActivity
import com.cookieinformation.mobileconsents.sdk.ui.ConsentsUISDK
import dk.telvetro.clubsalling.data.ApiError
import dk.telvetro.clubsalling.data.QuitAllScreensEvent
import dk.telvetro.clubsalling.data.ReLoginRequiredErrorUIEvent
import dk.telvetro.clubsalling.ui.IDPLoginIntroActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's activities: the view binding, fragment placement, progress and message
 * dialogs, logout, and the app-wide QuitAllScreensEvent and ReLoginRequiredErrorUIEvent.
 * Fragments without a container id go to the content frame (android.R.id.content).
 */
open class BaseActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : MvpAppCompatActivity() {

    /**
     * Passed to showMessage; called when the user presses the OK button.
     */
    interface DialogCloseCallback {
        fun onDialogClosed()
    }

    interface QuestionDialogCallback {
        fun onPositiveAnsfer()
        fun onNegativeAnswer()
    }

    /**
     * Set in onCreate; reading binding before super.onCreate has returned throws.
     */
    private lateinit var _binding: VB
    val binding: VB get() = _binding

    /**
     * Two independent slots: one blocking dialog and one progress dialog, each replaced or
     * dismissed on its own.
     */
    private var blockingDialog: MaterialDialog? = null
    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, which uses its root view.
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        App.subscribe(this)
    }

    /**
     * Unsubscribes first so no event reaches an activity that is being torn down, then closes any
     * open dialog.
     */
    override fun onDestroy() {
        App.unsubscribe(this)
        blockingDialog?.dismiss()
        progressDialog?.dismiss()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuitAllScreens(event: QuitAllScreensEvent) {
        // Every subscribed activity gets this event, so together they close all screens.
        finish()
    }

    /** The resumed screen tells the user and signs out, so the user signs in again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLoginRequired(event: ReLoginRequiredErrorUIEvent) {
        // Activities that are not resumed ignore the event, so only the visible screen shows the
        // dialog and signs out.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        showMessage(ApiError(errorName = "ReLoginRequiredError", uniqueId = event.errorTraceId), object : DialogCloseCallback {
            override fun onDialogClosed() = logout()
        })
    }

    @Suppress("DEPRECATION")
    open fun back() = onBackPressed()

    /** Clears the session and its local data, closes every screen and opens the login intro. */
    fun logout() {
        // The logout is logged before any session data is cleared.
        CSAnalytics.logEvent(CSUserLogoutEvent())
        AppSettings.clear()
        AccountManager.reset()
        CSGoogleAnalytics.clearUserScopedValues()
        // This activity is subscribed too, so it finishes as well.
        App.postEvent(QuitAllScreensEvent())
        // Started from the application context with a new task, because this activity is
        // finishing.
        App.self.startActivity(Intent(this, IDPLoginIntroActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun isLandscape() = isLandscape(resources.configuration)

    fun isLandscape(config: Configuration) = config.orientation == Configuration.ORIENTATION_LANDSCAPE

    //==================================================================================================================
    // Fragments
    fun getFragment(id: Int = android.R.id.content): Fragment? = supportFragmentManager.findFragmentById(id)

    /**
     * Adds on top of what the content frame already holds instead of replacing it.
     */
    fun addFragment(fragment: Fragment) = setFragment(android.R.id.content, fragment, replace = false)

    fun setFragment(id: Int, fragment: Fragment, addToBackStack: Boolean = false, animate: Boolean = false,
                    inAnimation: Int = 0, outAnimation: Int = 0, replace: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction()
        // The animations apply only when animate is true; the defaults of 0 mean none.
        if (animate) transaction.setCustomAnimations(inAnimation, outAnimation)
        // replace removes the fragments already in the container; add leaves them beneath the new
        // one.
        if (replace) transaction.replace(id, fragment) else transaction.add(id, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        // Allows a commit after the state has been saved without throwing, at the risk that the
        // change is lost when the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Disables animation and otherwise uses the defaults of the full overload.
     */
    fun setFragment(containerId: Int, fragment: Fragment, addToBackStack: Boolean) =
        setFragment(containerId, fragment, addToBackStack, animate = false)

    fun setFragment(fragment: Fragment, containerViewId: Int = android.R.id.content, shouldAddToBackStack: Boolean = false) =
        setFragment(containerViewId, fragment, shouldAddToBackStack)

    /** Places the fragment unless the activity is being restored, which brings its fragments back itself. */
    fun setFragment(savedInstanceState: Bundle?, id: Int, fragment: Fragment, withBackNav: Boolean) {
        // Only a null savedInstanceState adds the fragment, so a rotation does not add a second
        // copy.
        if (savedInstanceState == null) setFragment(id, fragment, withBackNav)
    }

    fun setFragment(savedInstanceState: Bundle?, fragment: Fragment, addToBackStack: Boolean = false) =
        setFragment(savedInstanceState, android.R.id.content, fragment, addToBackStack)

    /**
     * replace = false adds the fragment over the current one.
     */
    fun setFragment(slot: Int, replace: Boolean, fragment: Fragment) = setFragment(slot, fragment, replace = replace)

    /**
     * stashCur is passed as addToBackStack, so true lets the back key return to the fragment
     * before.
     */
    fun setFragment(stashCur: Boolean, viewContainer: Int, fragment: Fragment) = setFragment(viewContainer, fragment, stashCur)

    //==================================================================================================================
    // Progress
    fun showBlockingProgressDialog() = showBlockingIndeterminateProgressDialog(false, "", getString(R.string.please_wait))

    /**
     * Any earlier blocking dialog is dismissed first, so at most one is held at a time.
     */
    fun showBlockingIndeterminateProgressDialog(cancelable: Boolean, title: String, content: String) = runOnUiThread {
        blockingDialog?.dismiss()
        // progress(true, 0) makes the progress indeterminate; the maximum of 0 is unused.
        val builder = MaterialDialog.Builder(this).content(content).progress(true, 0).cancelable(cancelable)
        // An empty title leaves the dialog without a title.
        if (title.isNotEmpty()) builder.title(title)
        blockingDialog = builder.show()
    }

    fun hideBlockingProgressDialog() = runOnUiThread {
        blockingDialog?.dismiss()
        blockingDialog = null
    }

    fun showNonBlockingProgressDialog() = showProgressDialog(getString(R.string.please_wait))

    fun hideNonBlockingProgressDialog() = dismissProgressDialog()

    fun showProgressDialog(content: String) = runOnUiThread {
        val dialog = progressDialog
        // A dialog already showing has only its text updated; one that exists but is no longer
        // showing is replaced.
        if (dialog != null && dialog.isShowing) dialog.setContent(content)
        else progressDialog = MaterialDialog.Builder(this).content(content).progress(true, 0).show()
    }

    fun dismissProgressDialog() = runOnUiThread {
        progressDialog?.dismiss()
        progressDialog = null
    }

    //==================================================================================================================
    // Messages
    fun showMessage(message: String, callback: DialogCloseCallback? = null) = runOnUiThread {
        // Tapping outside does not close it; the callback runs only from the OK button, not when
        // the dialog is closed any other way.
        MaterialDialog.Builder(this).content(message).canceledOnTouchOutside(false)
            .positiveText(R.string.generic_dialog_btn_ok).onPositive { _, _ -> callback?.onDialogClosed() }.show()
    }

    /**
     * The dialog shows whatever ApiError.toString returns.
     */
    fun showMessage(error: ApiError, callback: DialogCloseCallback? = null) = showMessage(error.toString(), callback)

    fun showErrorToast() = App.toast(getString(R.string.Error_UnexpectedError))

    fun showCookieConsent() {
        // lifecycleScope cancels the collection when the activity is destroyed; the empty collect
        // only keeps the popup's flow running.
        lifecycleScope.launch { ConsentsUISDK.showPrivacyPopup(this@BaseActivity).collect {} }
    }
}
