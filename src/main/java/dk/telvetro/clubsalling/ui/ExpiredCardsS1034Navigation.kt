/*
 * When invoked, launches a coroutine on SGUI that waits 500 ms. It then makes the activity
 * navigate under NavigationRoot.Home to storeboxCardsFragment.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.NavigationRoot
import dk.telvetro.clubsalling.SGUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ExpiredCardsS1034Navigation(private val activity: MainActivity) : () -> Unit {
    /**
     * let discards the launched Job, so invoke returns Unit.
     */
    override fun invoke() = GlobalScope.launch(SGUI) {
        delay(500)
        with(activity) { navigate(NavigationRoot.Home, storeboxCardsFragment() as BaseFragment<*>) }
    }.let { /* fire and forget */ }
}
