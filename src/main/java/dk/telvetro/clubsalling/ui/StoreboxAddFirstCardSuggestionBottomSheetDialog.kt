/*
 * A bottom sheet suggesting a first card is added. It fills its title, three detail lines, footer
 * and two buttons with text looked up by key in the credit-card section of the loaded general
 * content. Each button closes the sheet and then calls the matching caller-supplied listener. The
 * listeners are plain properties that are not saved in the Bundle, so a recreated fragment falls
 * back to the no-op defaults.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.ext.underline

import org.jetbrains.anko.sdk27.coroutines.onClick

class StoreboxAddFirstCardSuggestionBottomSheetDialog : BottomSheetDialogFragment() {


    /**
     * Read only when a button is tapped, so assigning them any time before the tap takes effect.
     */
    var positiveButtonListener: () -> Unit = {}
    var negativeButtonListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        this.setStyle(STYLE_NORMAL, R.style.AppBottomSheetsDialogTheme)
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_storebox_addfirstcard_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val buttonPositive = view.findViewById<TextView>(R.id.btnPositive)
        val buttonNegative = view.findViewById<TextView>(R.id.btnNegative)

        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDetails1 = view.findViewById<TextView>(R.id.textDetails1)
        val textDetails2 = view.findViewById<TextView>(R.id.textDetails2)
        val textDetails3 = view.findViewById<TextView>(R.id.textDetails3)
        val textFooter = view.findViewById<TextView>(R.id.textFooter)

        // Content is loaded again each time the view is created, not cached in the fragment.
        val textContent = GeneralContentContainer.load().content.creditCards.textContent

        textTitle.text=textContent.getContentString("CreditCard_S1036_Title")
        textDetails1.text=textContent.getContentString("CreditCard_S1036_Text1")
        textDetails2.text=textContent.getContentString("CreditCard_S1036_Text2")
        textDetails3.text=textContent.getContentString("CreditCard_S1036_Text3")
        textFooter.text=textContent.getContentString("CreditCard_S1036_SmallText")
        buttonPositive.text=textContent.getContentString("CreditCard_S1036_Button")
        buttonNegative.text=textContent.getContentString("CreditCard_S1036_Link")


        buttonNegative.onClick {
            this@StoreboxAddFirstCardSuggestionBottomSheetDialog.dismiss()
            negativeButtonListener()
        }
        buttonPositive.onClick {
            this@StoreboxAddFirstCardSuggestionBottomSheetDialog.dismiss()
            positiveButtonListener()
        }

        buttonNegative.underline()
    }


}
