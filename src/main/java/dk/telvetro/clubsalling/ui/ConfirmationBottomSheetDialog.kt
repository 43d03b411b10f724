/*
 * Shows a bottom-sheet confirmation with a title, details text and two buttons, all configured
 * through public properties that the caller sets before the sheet is shown. onCreate applies the
 * sheet theme, onCreateView inflates the layout, and onViewCreated copies the properties into the
 * views and wires up the buttons. Each button closes the sheet and then runs its own listener.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ext.underline

import org.jetbrains.anko.sdk27.coroutines.onClick

class ConfirmationBottomSheetDialog : BottomSheetDialogFragment() {

    /** The title. */
    var title : String = ""

    /** The details. */
    var details : String = ""

    /** The positive button text. */
    var positiveButtonText : String? = null

    /** The negative button text. */
    var negativeButtonText : String? = null

    /** Event is triggered on button click.  */
    var positiveButtonListener : () -> Unit = {}

    /** Event is triggered on button click.  */
    var negativeButtonListener : () -> Unit = {}


    /** Called on creation. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built, or the theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetsDialogTheme);
    }

    /** Called on creation. */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_confirmation_bottomsheet, container, false)

    /** Called on creation. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnPositive: TextView = view.findViewById(R.id.btnPositive)
        val btnNegative: TextView = view.findViewById(R.id.btnNegative)
        val textTitle: TextView = view.findViewById(R.id.textTitle)
        val textDetails: TextView = view.findViewById(R.id.textDetails)

        // The properties are read only once, here, so changing them after the view exists does not
        // update the sheet.
        textTitle.text = title
        textDetails.text = details

        // A null button text keeps the label defined in the layout.
        positiveButtonText?.let { btnPositive.text = it }
        negativeButtonText?.let { btnNegative.text = it }

        // Each tap dismisses the sheet first and then calls the matching listener. The default
        // listeners do nothing.
        btnNegative.onClick {
            dismiss()
            negativeButtonListener()
        }

        btnPositive.onClick {
            dismiss()
            positiveButtonListener()
        }

        btnNegative.underline()
    }

}
