/*
 * Supplies a singleton callback of type (HeimdalSurprise, View) -> Unit whose invoke reads neither
 * argument.
 */
package dk.telvetro.clubsalling.ui

import android.view.View

import dk.telvetro.clubsalling.data.HeimdalSurprise

 internal object SurpriseClickListener : (HeimdalSurprise, View) -> Unit {
        override fun invoke(it: HeimdalSurprise, view: View) {
        }
}
