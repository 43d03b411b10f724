/*
 * Shows the details of one brand. On view creation it reads a brand id from the fragment
 * arguments, shows a progress dialog and asks the injected presenter to load that brand. The
 * presenter answers through one of three callbacks, and each of them hides the progress dialog
 * first. On success the toolbar title, the header and logo images and the info texts are filled
 * in. On an error or a missing brand a dialog is shown, and closing it calls onCloseBrand, which
 * does nothing until the host assigns it.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.BrandPresenter
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.databinding.FragmentBrandBinding
import logic.BrandPresenterView

class BrandFragment:BaseFragment<FragmentBrandBinding>(FragmentBrandBinding::inflate), BrandPresenterView {
    companion object {
        /**
         * Argument key under which the host passes the brand id as a String.
         */
        val ARG_BRAND_ID = "id"
    }

    @InjectPresenter
    lateinit var brandPresenter: BrandPresenter

    var onCloseBrand = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()

        updateBrandsInformation()
    }

    private fun configure() {
        // The lambda reads onCloseBrand when clicked, not when set here, so a handler the host
        // assigns after onViewCreated is still the one used.
        binding.toolbarBrandDetails.toolbarNavigationClickListener = { onCloseBrand() }

    }

    private fun updateBrandsInformation() {
        // With no arguments or no id under the key, nothing is loaded and no progress dialog is
        // shown, so the screen stays unfilled.
        val brandID = arguments?.getString(ARG_BRAND_ID, null)
        if (brandID!=null) {
            showProgressDialog()
            brandPresenter.loadBrand(brandID)
        }
    }

    private fun displayBrand(brand: HeimdalBrandInfo) {
        binding.toolbarBrandDetails.setTitle(brand.brandName)
        brand.imageContent.load("backgroundImage",
                                Imager.genericBrandMainScreenCardBg,
                                binding.imageHeader)
        brand.imageContent.load("brandLogoImage",
                                Imager.brandLogoImage,
                                binding.imageLogo)
        // Title and details text are looked up by fixed content keys in the brand's text content.
        binding.textBrandInfoTitle.setText(brand.textContent.getContentString("S402a_Title"))
        binding.textBrandInfoDetails.setText(brand.textContent.getContentString("S402a_Text"))
    }

    override fun onBrandLoaded(brand: HeimdalBrandInfo) {
        hideProgressDialog()
        displayBrand(brand)
    }

    override fun onBrandLoadingError(err: Throwable) {
        hideProgressDialog()
        showError(err, object: BaseActivity.DialogCloseCallback {
            override fun onDialogClosed() {
                onCloseBrand()
            }

        })
    }

    override fun onNoBrandFound(id: String) {
        hideProgressDialog()
        showMessage("Brand not found $id", object: BaseActivity.DialogCloseCallback {
            override fun onDialogClosed() {
                onCloseBrand()
            }

        })
    }
}
