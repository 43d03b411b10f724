/*
 * Lists loyalty brands and refreshes them through a BrandsLoyaltyPresenter on resume and after
 * each redemption dialog closes. List clicks are routed by brand state: inactive brands go to the
 * host's details callback, and active brands open a redemption dialog. The footer opens the
 * conditions screen. The host assigns the three navigation lambdas, and a load error closes the
 * screen once its dialog is dismissed.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter

import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.BrandsLoyaltyPresenter
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.databinding.FragmentBrandsBinding

import logic.BrandsLoyaltyPresenterView

class BrandsFragment : BaseFragment<FragmentBrandsBinding>(
    FragmentBrandsBinding::inflate
), BrandsLoyaltyPresenterView {
    @InjectPresenter
    lateinit var brandsPresenter: BrandsLoyaltyPresenter

    var onCloseBrands: () -> Unit = { }
    var onShowBrandsConditions: () -> Unit = { }
    /**
     * Receives the tapped inactive brand so the host can open its details.
     */
    var onOpenBrandDetails: (HeimdalBrandInfo) -> Unit = { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
    }

    override fun onResume() {
        super.onResume()
        updateBrandsInformation()
    }

    private fun configure() {
        binding.toolbarPeriodTerms.toolbarNavigationClickListener = {
            onCloseBrands()
        }

        // Inactive and active brands take different paths, and only active ones can be redeemed
        // here.
        binding.viewBrandsList.onInactiveBrandClick = { onOpenBrandDetails(it) }
        binding.viewBrandsList.onActiveBrandClick = { redeemBrand(it) }
        binding.viewBrandsList.onReadMoreFooterClick = { onShowBrandsConditions() }
    }

    fun updateBrandsInformation() {
        // When the fragment is not visible, this skips the load so no progress dialog is shown,
        // and the caller gets no callback.
        if (isVisible) {
            showProgressDialog()
            brandsPresenter.loadBrands()
        }
    }

    /**
     * The activity must be a BaseActivity, otherwise the cast throws.
     */
    private fun redeemBrand(brand: HeimdalBrandInfo) {
        BrandRedemptionView.showAsDialog(
            activity as BaseActivity<*>,
            brand,
            {
                // Both dialog outcomes reload, so the list reflects the brand's state after
                // redemption.
                updateBrandsInformation()
            },
            {
                updateBrandsInformation()
            },
        )
    }

    override fun onBrandsInformationUpdated(brands: BrandsContainer) {
        hideProgressDialog()
        binding.viewBrandsList.setData(brands)
    }

    override fun onBrandsInformationUpdateError(err: Throwable) {
        hideProgressDialog()

        // Dismissing the error dialog leaves the brands screen through onCloseBrands.
        showError(err, object: BaseActivity.DialogCloseCallback {
            override fun onDialogClosed() {
                onCloseBrands()
            }
        })
    }
}
