/*
 * Shows the title and message of the account feature named "Deadswitch", plus the user's
 * membership card when a card number is stored. The companion keeps the live instance so that
 * close() can finish the screen from elsewhere. onCreate sets that instance and onDestroy clears
 * it. Back presses are swallowed.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback

import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.databinding.FragmentDeadswitchBinding

class DeadswitchActivity : BaseActivity<FragmentDeadswitchBinding>(FragmentDeadswitchBinding::inflate) {

    companion object {
        var instance: DeadswitchActivity? = null

        fun close() {
            instance?.finish()
            instance = null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // This callback is enabled and its body is empty, so it consumes every back press and back
        // navigation never closes the screen.
        onBackPressedDispatcher.addCallback(this /* lifecycle owner */, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disable back pressing.
            }
        })

        configure()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }


    private fun configure() {
        // If no feature has this exact name, both texts fall back to empty strings.
        val feature = AccountManager.features.firstOrNull { it.name == "Deadswitch" }
        binding.textDeadswitchTitle.text = feature?.toggleData?.title ?: ""
        binding.textDeadswitchText.text = feature?.toggleData?.message ?: ""

        // A blank card number hides the card entirely.
        if (AppSettings.membershipCardNumber.isBlank())
            binding.membershipCard.visibility = View.GONE
        else {
            binding.membershipCard.visibility = View.VISIBLE
            binding.membershipCard.setData(AppSettings.userName, AppSettings.membershipCardNumber)
        }
    }


}
