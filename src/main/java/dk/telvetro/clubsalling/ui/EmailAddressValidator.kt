/*
 * Accepts text only when it is non-empty and fully matches Patterns.EMAIL_ADDRESS; otherwise it
 * shows the Auth_InvalidEmail string.
 */
package dk.telvetro.clubsalling.ui

import android.util.Patterns
import com.rengwuxian.materialedittext.validation.METValidator
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R

/**
 * Validates an email.
 */
class EmailAddressValidator : METValidator(App.self.getString(R.string.Auth_InvalidEmail)) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean = !isEmpty && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
