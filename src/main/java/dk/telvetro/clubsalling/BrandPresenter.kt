/*
 * Loads one brand off the main thread and reports the outcome to the attached view. loadBrand
 * reads BrandsContainer, looks up the id, and on SGUI calls onBrandLoaded or onNoBrandFound; an
 * exception in the background block goes to onBrandLoadingError instead.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.data.BrandsContainer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.BrandPresenterView
import org.jetbrains.anko.doAsync

@InjectViewState
class BrandPresenter: MvpPresenter<BrandPresenterView>()
{
    fun loadBrand(id: String) {
        // The first lambda is doAsync's exception handler, so a failure in load or findBrand ends
        // in onBrandLoadingError.
        doAsync ({ err -> onBrandLoadingExceptionAsync(err) }) {
            val brandsContainer = BrandsContainer.load()
            val brandData = brandsContainer.findBrand(id)
            GlobalScope.launch(SGUI) {
                if (brandData != null) {
                    viewState.onBrandLoaded(brandData)
                } else {
                    viewState.onNoBrandFound(id)
                }
            }
        }
    }

    private fun onBrandLoadingExceptionAsync(err: Throwable) {
        GlobalScope.launch(SGUI) {
            viewState.onBrandLoadingError(err)
        }
    }
}
