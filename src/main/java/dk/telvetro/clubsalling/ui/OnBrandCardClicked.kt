/*
 * Supplies a singleton callback taking a HeimdalBrandCard; invoke ignores the card and returns
 * Unit.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalBrandCard

 internal object OnBrandCardClicked : (HeimdalBrandCard) -> Unit {
        override fun invoke(it: HeimdalBrandCard) {
        }
}
