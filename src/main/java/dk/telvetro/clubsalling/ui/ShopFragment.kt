/*
 * Hosts the shop web view. Once the view exists, it hides the loading stub when the web view
 * reports the shop ready, then starts shopping at the URL stored in the arguments.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.databinding.FragmentShopBinding

class ShopFragment : BaseFragment<FragmentShopBinding>(FragmentShopBinding::inflate) {
    companion object {
        /**
         * The URL is kept in the arguments, so a fragment the system recreates still has it.
         */
        fun withCustomTarget(redirectUrl: String) = ShopFragment().also {
            it.arguments = Bundle().apply { putString("customRedirectUrl", redirectUrl) }
        }
    }

    /**
     * This is empty when the fragment was not built through withCustomTarget.
     */
    val customRedirectUrl: String get() = arguments?.getString("customRedirectUrl") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    private fun configure() {
        binding.shopWebView.setOnShopReady {
            // runCatching drops any exception thrown while hiding the stub instead of letting it
            // escape the callback.
            runCatching {
                binding.shopperLoadingStub.visibility = View.GONE
            }
        }

        binding.shopWebView.startShopping(customRedirectUrl)
    }

    /**
     * Passes the web view's back() result straight to the caller.
     */
    fun back() : Boolean {
        return binding.shopWebView.back()
    }
}
