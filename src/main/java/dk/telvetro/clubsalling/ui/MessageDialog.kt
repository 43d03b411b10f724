/*
 * Builds a light-themed MaterialDialog from a custom layout and fills its title, details and
 * button label from the fields. Set the fields before calling show, which reads them only once.
 * Tapping the positive button and cancelling (back, or touching outside when cancellable) both go
 * through onPositiveClick, which dismisses the dialog, clears the reference and calls
 * closeDialogListener.
 */
package dk.telvetro.clubsalling.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R

class MessageDialog {
    var closeDialogListener: () -> Unit = {}
    var title = ""
    var details = ""
    var positiveText = ""

    var dialog: MaterialDialog? = null


    fun setTitle(@StringRes res: Int) {
        title = App.self.getString(res)
    }

    fun setDetails(@StringRes res: Int) {
        details = App.self.getString(res)
    }

    fun show(host: BaseActivity<*>, @LayoutRes viewRes: Int = R.layout.dialog_message, cancellable: Boolean = true) {
        val newDialog = MaterialDialog.Builder(host)
            .theme(Theme.LIGHT)
            .customView(viewRes, false)
            .autoDismiss(false)
            .canceledOnTouchOutside(cancellable)
            .cancelListener { onPositiveClick() }
            .cancelable(cancellable)
            .build()

        newDialog.customView!!.let { dialogLayout ->
            dialogLayout.findViewById<TextView>(R.id.textTitle).text = title
            dialogLayout.findViewById<TextView>(R.id.textDetails).text = details
            // Blank details collapse the text view with GONE so it leaves no empty gap.
            dialogLayout.findViewById<TextView>(R.id.textDetails).visibility = if (details.isBlank()) View.GONE else View.VISIBLE
            // A blank positiveText keeps the button label defined in the layout.
            if (!positiveText.isBlank()) {
                dialogLayout.findViewById<TextView>(R.id.btnPositive).text = positiveText
            }
            dialogLayout.findViewById<View>(R.id.btnPositive).setOnClickListener { onPositiveClick() }
        }

        dialog = newDialog
        newDialog.show()
    }

    private fun onPositiveClick() {
        // The null check makes the listener fire at most once per shown dialog; a later click or
        // cancel finds dialog null and does nothing.
        dialog?.let {
            it.dismiss()
            dialog = null
            closeDialogListener()
        }
    }
}
