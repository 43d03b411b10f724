package dk.telvetro.clubsalling.ui

import com.rengwuxian.materialedittext.validation.METValidator
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R

/**
 * Validator to check if a person's last name entered in an edit text is valid. Accepts any
 * non-empty last name
 */
class PersonLastNameValidator : METValidator(App.self.getString(R.string.Auth_InvalidLastNameErrorHint)) {

    // ================================================================================
    // Subclass METValidator
    // ================================================================================

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        // Rejects only empty input. Any non-empty text passes, and the error hint from resources
        // is shown otherwise.
        return !isEmpty
    }
}
