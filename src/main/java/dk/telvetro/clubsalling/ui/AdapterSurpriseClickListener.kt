/*
 * Supplies a singleton callback of type (HeimdalSurprise, View) -> Unit. Its invoke reads neither
 * the surprise nor the view and returns Unit.
 */
package dk.telvetro.clubsalling.ui

import android.view.View

import dk.telvetro.clubsalling.data.HeimdalSurprise

internal object AdapterSurpriseClickListener : (HeimdalSurprise, View) -> Unit {
        override fun invoke(it: HeimdalSurprise, it1: View) {
        }
}
