/*
 * Waits 700 ms, then shows a confirmation bottom sheet. Its texts come from the S1034 content
 * keys, and its positive button runs ExpiredCardsS1034Navigation for this activity.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalContent
import kotlinx.coroutines.delay

suspend fun MainActivity.showExpiredCardsS1034Dialog(content: HeimdalContent) {
    delay(700)
    ConfirmationBottomSheetDialog().also { dialog ->
        dialog.title = content.getContentString("CreditCard_S1034_Title")
        dialog.details = content.getContentString("CreditCard_S1034_Text")
        dialog.positiveButtonText = content.getContentString("CreditCard_S1034_Button")
        dialog.negativeButtonText = content.getContentString("CreditCard_S1034_Link")
        dialog.positiveButtonListener = ExpiredCardsS1034Navigation(this@showExpiredCardsS1034Dialog)
        // showNow adds the dialog immediately, after every field above is set.
        dialog.showNow(supportFragmentManager, null)
    }
}
