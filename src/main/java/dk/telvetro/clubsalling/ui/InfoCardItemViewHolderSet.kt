/*
 * Holds a suspending lambda run as a CoroutineScope extension with a View; its empty body
 * completes without suspending.
 */
package dk.telvetro.clubsalling.ui

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal val infoCardItemViewHolderSet: suspend CoroutineScope.(View) -> Unit = {

}
