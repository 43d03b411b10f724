package dk.telvetro.clubsalling.ui

import android.content.Intent
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.data.LogoutCounter
import dk.telvetro.clubsalling.data.TokenCheckResult
import kotlinx.coroutines.delay
import retrofit2.Response

/**
 * Checks the token check and logout counter responses. When the token is invalid or the
 * logout counter changed, the stored token is cleared and the login intro is opened.
 *
 * @return true when the current token is still valid
 */
suspend fun MainActivity.checkTokenResponses(
	tokenCheckResponse: Response<TokenCheckResult>,
	logoutCounterResponse: Response<LogoutCounter>
): Boolean {
	// A successful check with no body throws here. The error body can be read only once.
	val needsInvalidation =
		(tokenCheckResponse.isSuccessful && !tokenCheckResponse.body()!!.isOk) || (!tokenCheckResponse.isSuccessful && (tokenCheckResponse.errorBody()?.string()?.contains(
			"AuthTokenMissingData"
		)==true))
	val body = if (logoutCounterResponse.isSuccessful) logoutCounterResponse.body() else null
	val logoutCounterChanged =
		body!=null && AppSettings.updateLogoutCounter(body.logoutCounter)

	if (needsInvalidation || logoutCounterChanged) {
		try {
			// Clearing failures are swallowed so the login intro still opens.
			AppSettings.clearByTokenInvalidation()
			AccountManager.resetBenefits()

		} catch (ignore: Throwable) {

		}

		delay(100)
		App.self.startActivity(
			Intent(
				this,
				IDPLoginIntroActivity::class.java
			).addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK
			)
		)
		// False tells the caller the token is no longer usable.
		return false
	}
	return true
}
