package dk.telvetro.clubsalling.ui

import com.rengwuxian.materialedittext.validation.METValidator
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R

/**
 * Validator to check if a person's first name entered in an edit text is valid. Accepts any
 * non-empty first name
 */
class PersonFirstNameValidator :
        METValidator(App.self.getString(R.string.Auth_InvalidFirstNameErrorHint)) {
    /**
     * Only emptiness is rejected. The characters themselves are never inspected.
     */
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return !isEmpty
    }
}
