/*
 * Checks a whole string against Android's email pattern, and wraps strings as editable text.
 */
package dk.telvetro.clubsalling.ext

import android.text.Editable
import android.util.Patterns

fun String.isEmail() : Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
