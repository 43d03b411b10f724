/*
 * Tells Moxy how to fill BrandsConditionsFragment.brandsPresenter. It declares one LOCAL presenter
 * field whose providePresenter creates a new BrandsLoyaltyPresenter and whose bind assigns that
 * instance to the fragment's lateinit property.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.BrandsLoyaltyPresenter

import java.util.ArrayList

class `BrandsConditionsFragment$$PresentersBinder` : PresenterBinder<BrandsConditionsFragment>() {
    /**
     * The name string must match the fragment property, and null is passed as the tag argument.
     */
    inner class brandsPresenterBinder : PresenterField<BrandsConditionsFragment>("brandsPresenter",
        PresenterType.LOCAL, null, BrandsLoyaltyPresenter::class.java) {

        override fun bind(target: BrandsConditionsFragment, presenter: MvpPresenter<*>) {
            // The cast holds for presenters made by providePresenter below, which always returns
            // this type.
            target.brandsPresenter = presenter as BrandsLoyaltyPresenter
        }

        override fun providePresenter(delegateTarget: BrandsConditionsFragment): MvpPresenter<*> {
            return BrandsLoyaltyPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<BrandsConditionsFragment>> {
        // Capacity 1 fits the single presenter field listed.
        val presenters: ArrayList<PresenterField<BrandsConditionsFragment>> = ArrayList(1)
        presenters.add(this.brandsPresenterBinder())

        return presenters
    }

}
