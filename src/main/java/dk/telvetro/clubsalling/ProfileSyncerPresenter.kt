/*
 * syncProfile runs AccountManager.syncProfile on a background thread. It then reports success to
 * the view state, launched on SGUI. Any throwable from the block goes to
 * onProfileSyncExceptionAsync, which reports it on SGUI as well.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync

@InjectViewState
class ProfileSyncerPresenter : MvpPresenter<ProfileSyncerPresenterView>() {
    fun syncProfile() {
        doAsync(::onProfileSyncExceptionAsync) {
            AccountManager.syncProfile()

            GlobalScope.launch(SGUI) {
                viewState.onProfileSynced()
            }
        }
    }

    private fun onProfileSyncExceptionAsync(err: Throwable) {
        GlobalScope.launch(SGUI) {
            viewState.onProfileSyncError(err)
        }
    }
}
