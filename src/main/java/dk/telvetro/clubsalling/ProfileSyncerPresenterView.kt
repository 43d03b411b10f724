/*
 * Callbacks for the outcome of a profile sync; each command is delivered once rather than replayed
 * on reattach.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileSyncerPresenterView : MvpView {
    fun onProfileSynced()
    fun onProfileSyncError(err: Throwable)
}
