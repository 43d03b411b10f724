/*
 * Accepts a number that, after trimming and removing spaces and plus signs, is all digits and
 * longer than seven characters. For example, "+45 1234 5678" becomes "4512345678", ten digits,
 * which is valid.
 */
package dk.telvetro.clubsalling.ui

import android.text.TextUtils
import com.rengwuxian.materialedittext.validation.METValidator
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R

class MobilePhoneNumberValidator : METValidator(App.self.getString(R.string.Auth_InvalidPhoneNumber)) {

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return !isEmpty
                && TextUtils.isDigitsOnly(
            text
                .toString()
                .trim()
                .replace(" ", "")
                .replace("+", ""))
                && text.toString().trim().replace(" ", "").replace("+", "").length > 7
    }
}
