/*
 * Shows the brand loyalty conditions list under a toolbar and reloads the data from a
 * BrandsLoyaltyPresenter each time the fragment resumes. Every load opens a progress dialog, and
 * only the presenter's success or error callback closes it. The host assigns
 * onCloseBrandsConditions, and both the toolbar navigation click and dismissal of a load-error
 * dialog invoke it.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter

import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.BrandsLoyaltyPresenter
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.databinding.FragmentBrandsConditionsBinding

import logic.BrandsLoyaltyPresenterView

class BrandsConditionsFragment : BaseFragment<FragmentBrandsConditionsBinding>(
    FragmentBrandsConditionsBinding::inflate
), BrandsLoyaltyPresenterView {
    /**
     * Moxy assigns this through the matching PresentersBinder, and reading it before that throws,
     * being lateinit.
     */
    @InjectPresenter
    lateinit var brandsPresenter: BrandsLoyaltyPresenter

    /**
     * Default is a no-op, so closing does nothing until the host replaces it.
     */
    var onCloseBrandsConditions: () -> Unit = { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after the user returns from another screen.
        updateBrandsInformation()
    }

    private fun configure() {
        binding.toolbarPeriodConditions.toolbarNavigationClickListener = {
            onCloseBrandsConditions()
        }
        // Falls back to the literal "!S403_Title" when the stored container has no generic content
        // or that key yields null.
        binding.toolbarPeriodConditions.setTitle(BrandsContainer.load().generic?.textContent?.getContentString("S403_Title") ?: "!S403_Title")
    }

    private fun updateBrandsInformation() {
        showProgressDialog()
        brandsPresenter.loadBrands()
    }

    override fun onBrandsInformationUpdated(brands: BrandsContainer) {
        hideProgressDialog()

        binding.viewBrandsConditionsList.setData(brands)
    }

    override fun onBrandsInformationUpdateError(err: Throwable) {
        hideProgressDialog()

        // Closing the error dialog also leaves the screen, so a failed load never shows an empty
        // list.
        showError(err, object: BaseActivity.DialogCloseCallback {
            override fun onDialogClosed() {
                onCloseBrandsConditions()
            }
        })
    }
}
