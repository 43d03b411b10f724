/*
 * Supplies a singleton callback taking a HeimdalInfoCard; invoke ignores the card and returns
 * Unit.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalInfoCard

 internal object InfoCardClickListener : (HeimdalInfoCard) -> Unit {
        override fun invoke(it: HeimdalInfoCard) {
        }
}
