package screens

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.HeimdalBackend
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread
import retrofit2.Response

@InjectViewState
class BackendLoginPresenter : MvpPresenter<BackendLoginPresenterView>() {

    /**
     * Exchanges the IDP code (PKCE, with the stored verifier) for tokens, stores them and the backend
     * user, then loads the after-login data collection screens. Runs off the main thread.
     */
    fun completeLogin(idToken: String, code: String?) {
        doAsync({
            App.self.runOnUiThread { viewState.onLoginError(it) }
        }) {
            val tokens = HeimdalBackend.idpService.exchangeTokens(code.orEmpty(), AppSettings.pkcsVerifier.orEmpty(),
                grantType = "authorization_code", clientId = "CLIENT_ID_PLACEHOLDER").execute().bodyOrThrow()
            AppSettings.pkcsAccessToken = tokens.access_token
            AppSettings.pkcsRefreshToken = tokens.refresh_token
            // The id token makes the account linked, so the backend calls below are authorized.
            AppSettings.token = tokens.id_token ?: idToken

            val user = HeimdalBackend.clubSallingService.setUserInfoAfterIDPLogin(AppSettings.smsLoginOldToken).execute().bodyOrThrow()
            AppSettings.loginUser(user.id, user.firstName ?: "", user.lastName ?: "", user.email ?: "", user.phone ?: "", AppSettings.token)

            val screens = HeimdalBackend.clubSallingService.getDataCollectionScreens().execute().bodyOrThrow()
            App.self.runOnUiThread { viewState.onLoginCompleted(screens) }
        }
    }

    private fun <T> Response<T>.bodyOrThrow(): T =
        body().takeIf { isSuccessful } ?: throw RuntimeException(HeimdalBackend.getError(this).toString())
}
