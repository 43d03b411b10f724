/*
 * Loads the membership card number for the view, fetching it from the backend when the cached
 * settings lack it, and checks whether a linked account must be logged out because the backend
 * reports no gigyaUid. Network calls run in doAsync blocks, results are stored in AppSettings, and
 * view callbacks are posted through GlobalScope.launch(SGUI).
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.MembershipIdPresenterView
import org.jetbrains.anko.doAsync

@InjectViewState
class MembershipIdPresenter : MvpPresenter<MembershipIdPresenterView>() {

    fun getMembershipCardNumber() {
        val membershipCardNumber = AppSettings.membershipCardNumber
        val gigyaUid = AppSettings.gigyaUid

        // Fetches only for a linked account that is missing either cached value; if the request
        // fails or the body is null, the view is never notified.
        if ((membershipCardNumber.isNullOrBlank() || gigyaUid.isNullOrBlank()) && AppSettings.isAccountLinked) {
            doAsync {
                val response = HeimdalBackend.clubSallingService.getMembershipCardNumber().execute()
                if (response.isSuccessful) {
                    response.body()?.let { information ->
                        AppSettings.membershipCardNumber = information.membershipNumber
                        AppSettings.gigyaUid = information.gigyaUid
                        AppSettings.membershipId = information.membershipId

                        GlobalScope.launch(SGUI) {
                            viewState.onMembershipCardNumberReceived(information.membershipNumber)
                        }
                    }
                }
            }

            return
        }

        // Reached when both values are cached or the account is unlinked; in the unlinked case a
        // null or blank number is passed on as it is.
        viewState.onMembershipCardNumberReceived(membershipCardNumber)
    }

    fun checkIfWeNeedToLogoutInCaseOfGigyaIdMissing() {
        if (AppSettings.isAccountLinked) {
            doAsync {
                val response = HeimdalBackend.clubSallingService.getUserInfo(AppSettings.userId).execute()
                if (response.isSuccessful) {
                    response.body()?.let { information ->
                        GlobalScope.launch(SGUI) {
                            // A null uid and an empty uid both force a logout; an unlinked account
                            // or a failed request leads to no callback.
                            if (information.gigyaUid.isNullOrEmpty()) {
                                viewState.onForceLogoutDueToNoGigyaIdPresent()
                            }
                        }
                    }
                }
            }
        }
    }
}
