/*
 * Supplies a singleton callback taking a MySurprise; invoke ignores the surprise and returns Unit.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.MySurprise

 internal object OnMySurprisesReadMoreClicked : (MySurprise) -> Unit {
        override fun invoke(it: MySurprise) {
        }
}
