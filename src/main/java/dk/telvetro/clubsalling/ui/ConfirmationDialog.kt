package dk.telvetro.clubsalling.ui

import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R

/**
 * Set the properties before show(); each show() builds a new dialog from their current values.
 */
class ConfirmationDialog {

    /** The title. */
    var title: String = ""

    /** The details text. */
    var details: String = ""

    /** The text of the left button, aka cancel. */
    var negativeText: String = ""

    /** The text of the right button, aka confirm. */
    var positiveText: String = ""

    /** Event is triggered on button click.  */
    var positiveButtonListener : () -> Unit = {}

    /** Event is triggered on button click.  */
    var negativeButtonListener : () -> Unit = {}

    /** If true, the danger variant of the confirm button is shown.  */
    var dangerMode = false

    /** Whether or not the dialog can be cancelled by touching outside it. */
    var canCancelOutside = false

    /** The material dialog. */
    var dialog: MaterialDialog? = null

    /** Sets the title. */
    fun setTitle(res: Int) {
        // Resolved immediately through App.self, so the string does not follow later configuration
        // changes.
        this.title = (App.self.getString(res))
    }

    /** Sets the details text. */
    fun setDetails(res: Int) {
        this.details = (App.self.getString(res))
    }

    /** Shows the dialog. */
    fun show(host: BaseActivity<*>) {

        // autoDismiss is off, so only the click handlers below close the dialog.
        val dialog = MaterialDialog.Builder(host)
                .theme(Theme.LIGHT)
                .customView(R.layout.dialog_confirmation, false)
                .autoDismiss(false)
                .canceledOnTouchOutside(canCancelOutside)
                .build()

        dialog.getCustomView()!!.findViewById<TextView>(R.id.textTitle).text = title
        dialog.getCustomView()!!.findViewById<TextView>(R.id.textDetails).text = details
        // Blank details hide the view instead of leaving an empty gap.
        dialog.getCustomView()!!.findViewById<TextView>(R.id.textDetails).visibility = if (details.isBlank()) View.GONE else View.VISIBLE
        dialog.getCustomView()!!.findViewById<View>(R.id.btnPositive).setOnClickListener{ onPositiveClick() }
        // Both positive buttons share one handler; dangerMode decides which one is visible.
        dialog.getCustomView()!!.findViewById<View>(R.id.btnPositiveDanger).setOnClickListener{ onPositiveClick() }
        dialog.getCustomView()!!.findViewById<View>(R.id.btnNegative).setOnClickListener{ onNegativeCLick() }

        // Blank texts keep the labels from the layout.
        if(!positiveText.isBlank()) {
            dialog.getCustomView()!!.findViewById<TextView>(R.id.btnPositive).text = positiveText
            dialog.getCustomView()!!.findViewById<TextView>(R.id.btnPositiveDanger).text = positiveText
        }
        if(!negativeText.isBlank()) dialog.getCustomView()!!.findViewById<TextView>(R.id.btnNegative).text = negativeText

        if (dangerMode) {
            dialog.getCustomView()!!.findViewById<View>(R.id.btnPositive).visibility = View.GONE
            dialog.getCustomView()!!.findViewById<View>(R.id.btnPositiveDanger).visibility = View.VISIBLE
        } else {
            dialog.getCustomView()!!.findViewById<View>(R.id.btnPositive).visibility = View.VISIBLE
            dialog.getCustomView()!!.findViewById<View>(R.id.btnPositiveDanger).visibility = View.GONE
        }

        // Stored so the click handlers can dismiss it and detect a repeated click.
        this.dialog = dialog
        dialog.show()
    }


    private fun onPositiveClick() {
        // A second click after dismissal finds null and does nothing, so a listener fires at most
        // once per show().
        if(dialog != null) {
            dialog!!.dismiss()
            dialog = null
            // Cleared before the call, so a listener that calls show() again keeps its new dialog
            // reference.
            positiveButtonListener()
        }
    }

    private fun onNegativeCLick() {
        if(dialog != null) {
            dialog!!.dismiss()
            dialog = null
            negativeButtonListener()
        }
    }
}
