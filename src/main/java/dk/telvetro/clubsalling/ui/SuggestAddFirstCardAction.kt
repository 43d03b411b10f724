/*
 * Waits 500 ms on SGUI, then navigates the activity to the MySalling root with the fragment
 * returned by storeboxAddCardFragment.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.NavigationRoot
import dk.telvetro.clubsalling.SGUI

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuggestAddFirstCardAction(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        // invoke returns at once, and navigation happens later inside the launched coroutine.
        GlobalScope.launch(SGUI) {
            delay(500)
            activity.navigate(NavigationRoot.MySalling, activity.storeboxAddCardFragment())
        }
    }
}
