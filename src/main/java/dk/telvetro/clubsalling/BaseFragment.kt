/*
 * Base for fragments: builds a typed ViewBinding from the constructor's inflater function and
 * gives subclasses helpers for yes/no and OK dialogs, toasts, snackbars, error reporting and the
 * host activity's blocking progress dialog. The resource-id and shorter overloads resolve text
 * with getString and pass it to the three-argument showQuestion or showMessage, where the
 * MaterialDialog is set up. showError sorts a Throwable by its message text into one of three
 * outcomes. The fragment is subscribed through App from onViewCreated until onDestroyView.
 */
package dk.telvetro.clubsalling

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.MvpAppCompatFragment
import com.google.android.material.snackbar.Snackbar
import dk.telvetro.clubsalling.data.DummyEvent
import dk.telvetro.clubsalling.ui.IDPLoginActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

/**
 * VB is whatever binding type bindingInflater returns; the function receives only the
 * LayoutInflater, never the container or savedInstanceState.
 */
open class BaseFragment
<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : MvpAppCompatFragment() {
    init {
        // Keeps the fragment object across configuration changes, but the view and binding are
        // still rebuilt by onCreateView each time.
        retainInstance = true
    }
    //==================================================================================================================
    // Binding
    private lateinit var _binding: VB
    // Since _binding is lateinit, reading binding before the first onCreateView throws
    // UninitializedPropertyAccessException.
    val binding: VB get() = _binding

    //==================================================================================================================
    // Lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each view creation makes a fresh binding and replaces the previous one.
        _binding = bindingInflater.invoke(inflater)
        return binding.root
    }

    //==================================================================================================================
    fun forceFinish() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    //==================================================================================================================
    // MARK: - Dialogs
    fun showQuestion(@StringRes message: Int, callback: BaseActivity.QuestionDialogCallback) {
        val messageText = getString(message)
        showQuestion(null, messageText, callback)
    }

    fun showQuestion(title: String?, message: String, callback: BaseActivity.QuestionDialogCallback?) {
        // requireActivity throws IllegalStateException when the fragment is detached, whereas
        // showMessage just returns.
        val builder = MaterialDialog.Builder(requireActivity())
        // TextUtils.isEmpty treats null and "" alike, so title!! is only reached with a non-empty
        // string.
        if (!TextUtils.isEmpty(title)) builder.title(title!!)
        // Both branches set content, so the dialog always gets a content value, even for an empty
        // message.
        if (!TextUtils.isEmpty(message)) builder.content(message) else
            builder.content("")
        builder.positiveText(R.string.generic_dialog_btn_yes)
        builder.negativeText(R.string.generic_dialog_btn_no)
        // The callback is optional; with null, pressing Yes or No triggers no further action.
        builder.onPositive { _, _ ->
            callback?.onPositiveAnsfer()
        }
        builder.onNegative { _, _ ->
            callback?.onNegativeAnswer()
        }
        builder.show()
    }

    fun showToast(@StringRes text: Int, longToast: Boolean) {
        val textStr = getString(text)
        showToast(textStr, longToast)
    }

    fun showToast(text: String, longToast: Boolean) {
        // The flag only chooses between the App helpers longToast and toast.
        if (longToast) App.longToast(text) else
            App.toast(text)
    }

    fun showSnackbar(target: View, longDuration: Boolean, text: String) {
        Snackbar.make(target, text, if (longDuration) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }

    fun showSnackbarWithAction(target: View, text: String, actionText: String, infinite: Boolean,
                               actionListener: View.OnClickListener) {
        // With infinite set, the snackbar stays until dismissed or its action is tapped; otherwise
        // it uses LENGTH_LONG.
        Snackbar.make(target, text, if (infinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
            .setAction(actionText, actionListener).show()
    }

    fun showQuestion(message: String, callback: BaseActivity.QuestionDialogCallback) {
        showQuestion(null, message, callback)
    }

    fun showQuestion(@StringRes title: Int, @StringRes message: Int, callback: BaseActivity.QuestionDialogCallback) {
        val titleText = getString(title)
        val messageText = getString(message)
        showQuestion(titleText, messageText, callback)
    }

    fun showMessage(@StringRes message: Int) {
        val messageText = getString(message)
        showMessage(null, messageText, null)
    }

    fun showMessage(title: String?, message: String, callback: BaseActivity.DialogCloseCallback?) {
        val activity = activity ?: return
        val builder = MaterialDialog.Builder(activity)
        // Tapping outside does not dismiss the dialog, so the OK button is the normal way to reach
        // the callback.
        builder.canceledOnTouchOutside(false)
        if (!TextUtils.isEmpty(title)) builder.title(title!!)
        if (!TextUtils.isEmpty(message)) builder.content(message) else
            builder.content("")
        builder.positiveText(R.string.generic_dialog_btn_ok)
        builder.onPositive { _, _ ->
            callback?.onDialogClosed()
        }
        builder.show()
    }

    fun showMessage(message: String) {
        showMessage(null, message, null)
    }

    fun showMessage(@StringRes message: Int, callback: BaseActivity.DialogCloseCallback) {
        val messageText = getString(message)
        showMessage(null, messageText, callback)
    }

    fun showMessage(message: String, callback: BaseActivity.DialogCloseCallback?) {
        showMessage(null, message, callback)
    }

    fun showMessage(@StringRes title: Int, @StringRes message: Int, callback: BaseActivity.DialogCloseCallback) {
        val titleText = getString(title)
        val messageText = getString(message)
        showMessage(titleText, messageText, callback)
    }

    protected fun showError(err: Throwable) {
        showError(err,null)
    }

    fun showError(err: Throwable, callback: BaseActivity.DialogCloseCallback?) {
        // Every error except NoNetworkError is logged to analytics on a background thread before
        // anything is shown.
        if (err !is NoNetworkError)
            doAsync {
                CSAnalytics.logEvent(CSAppErrorEvent(err))
            }
        val m = err.message
        // Matching is a case-insensitive substring search on the message, and the first matching
        // branch wins. Example: "noItemsLeft for slot" shows the advisory lock text, and the
        // callback is not used in that branch.
        when {
            m?.contains("NoItemsLeft", true) == true ->
                showMessage(R.string.advisory_lock_error_message)
            m?.contains("Auth Token App User Not Found Error", true) == true -> {
                // The login screen is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK, and the current activity is then finished.
                App.self.startActivity(Intent(requireActivity(), IDPLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                activity?.finish()
            }
            else -> {
                // A null message falls back to the generic unexpected-error string.
                val message = m
                        ?: getString(R.string.Error_UnexpectedError)
                showMessage(message, callback)
            }
        }
    }

    // Casts the host to BaseActivity, so this throws if the fragment is detached or hosted by
    // another activity type.
    protected fun showProgressDialog() {
        (activity as BaseActivity<*>).showBlockingIndeterminateProgressDialog(false, "",
            getString(R.string.please_wait))
    }

    // Depends on the same BaseActivity cast as showProgressDialog.
    fun hideProgressDialog() {
        (activity as BaseActivity<*>).hideBlockingProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with App.unsubscribe in onDestroyView, so the subscription follows the view's
        // lifetime rather than that of the retained fragment.
        App.subscribe(this)
    }

    override fun onDestroyView() {
        App.unsubscribe(this)
        super.onDestroyView()
    }

    // No-op subscriber so the fragment always has a handler when registered on the event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDummyEvent(event: DummyEvent) {
    }
}
