/*
 * Declares the two results a login or signup presenter reports to its view: success and failure.
 */
package screens

import com.arellomobile.mvp.MvpView
import dk.telvetro.clubsalling.data.DataCollectionScreens

/**
 * Login / signup screen
 */
interface BackendLoginPresenterView : MvpView {
    fun onLoginCompleted(newSignup: DataCollectionScreens)

    fun onLoginError(err: Throwable)

}
