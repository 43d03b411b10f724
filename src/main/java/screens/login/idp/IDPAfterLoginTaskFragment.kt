/*
 * Runs the steps after sign-in, either embedding the favourite store picker first or going
 * straight to sending user data, with the picker's success callback chaining into the send. Once
 * the send succeeds or is not needed, sendUserData sets two flags and calls onLoginTasksCompleted
 * on the UI thread. Any failure shows an error dialog, and closing it steps back. Both public
 * fields must be set before the view is created, because onViewCreated reads them at once.
 */
package screens.login.idp

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.data.DataCollectionScreens
import dk.telvetro.clubsalling.data.DateTimeConverter
import dk.telvetro.clubsalling.databinding.FragmentGigyaAfterlogintasksBinding
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread
import screens.IDPFavoriteStoreSelectionFragment

/**
 * Runs the tasks after sign-in: the favourite store screen when the data screens ask for it, then the
 * collected gender and birthday go to the backend; then the tasks count as completed.
 */
class IDPAfterLoginTaskFragment : BaseFragment<FragmentGigyaAfterlogintasksBinding>(FragmentGigyaAfterlogintasksBinding::inflate) {

    /**
     * Read in onViewCreated and again in sendUserData; the default instance decides both branches
     * if the caller never sets it.
     */
    var dataScreens = DataCollectionScreens()
    /**
     * Called on the UI thread only after the flags at 168 are stored; the default does nothing.
     */
    var onLoginTasksCompleted: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dataScreens.afterLoginSCreens.favoriteStore) {
            val f = IDPFavoriteStoreSelectionFragment()
            // The picker is removed before sending, so the store choice always comes before gender
            // and birthday.
            f.onFavoriteStoreSelected = {
                childFragmentManager.beginTransaction().remove(f).commit()
                sendUserData()
            }
            f.onCancelFavoriteStoreSelection = { requireActivity().onBackPressed() }
            // The fragment's root becomes the child container, and replace targets a container by
            // view id, so the root needs one.
            binding.root.id = View.generateViewId()
            childFragmentManager.beginTransaction().replace(binding.root.id, f).commit()
        } else {
            sendUserData()
        }
    }

    private fun sendUserData() {
        // Catches any exception from the block, including the one thrown at 166, and shows it on
        // the UI thread.
        doAsync({ err ->
            App.self.runOnUiThread {
                showError(err, object : BaseActivity.DialogCloseCallback {
                    override fun onDialogClosed() {
                        // Does nothing if the fragment is already detached.
                        activity?.onBackPressed()
                    }
                })
            }
        }) {
            val screens = dataScreens.afterLoginSCreens
            // Sends nothing when neither field was asked for; a null gender goes as an empty
            // string.
            if (screens.gender || screens.dateOfBirth) {
                val response = HeimdalBackend.clubSallingService.sendUserPostLoginBirthdayWithGender(
                    AppSettings.gender?.toIDPQueryParam() ?: "",
                    DateTimeConverter.toHeimdalApiShortDate(AppSettings.userBirthday)
                ).execute()
                // Throwing here skips the flags below, so the tasks stay incomplete after a failed
                // send.
                if (!response.isSuccessful) throw RuntimeException(HeimdalBackend.getError(response).toString())
            }
            AppSettings.postLoginTasksCompleted = true
            AppSettings.showSuccessfullLoginToastFlag = true
            App.self.runOnUiThread { onLoginTasksCompleted() }
        }
    }
}
