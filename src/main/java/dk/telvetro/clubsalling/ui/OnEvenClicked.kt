/*
 * Supplies a singleton callback taking a HeimdalEvent, named p1 here; invoke ignores it and
 * returns Unit.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.HeimdalEvent

 internal object OnEvenClicked : (HeimdalEvent) -> Unit {
        override fun invoke(p1: HeimdalEvent) {
        }
}
