package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.databinding.FragmentShopBinding

class ShopFragment : BaseFragment<FragmentShopBinding>(FragmentShopBinding::inflate) {
    companion object {
        /**
         * The URL is only kept in this property, which startShopping receives.
         */
        fun withCustomTarget(redirectUrl: String) = ShopFragment().also {
            it.customRedirectUrl = redirectUrl
        }
    }

    /**
     * Stays empty when the fragment is made with ShopFragment().
     */
    var customRedirectUrl: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    private fun configure() {
        binding.shopWebView.setOnShopReady {
            // If the view is gone when the shop reports ready, the failure is swallowed.
            runCatching {
                binding.shopperLoadingStub.visibility = View.GONE
            }
        }

        binding.shopWebView.startShopping(customRedirectUrl)
    }

    fun back() : Boolean {
        return binding.shopWebView.back()
    }
}
