/*
 * Tells Moxy how to fill BrandsFragment.brandsPresenter through a single LOCAL presenter field.
 * providePresenter creates a new BrandsLoyaltyPresenter and bind assigns it to the fragment's
 * lateinit property.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.BrandsLoyaltyPresenter

import java.util.ArrayList

class `BrandsFragment$$PresentersBinder` : PresenterBinder<BrandsFragment>() {
    /**
     * The "brandsPresenter" string names the fragment property to fill, and null is passed as the
     * tag.
     */
    inner class brandsPresenterBinder : PresenterField<BrandsFragment>("brandsPresenter",
        PresenterType.LOCAL, null, BrandsLoyaltyPresenter::class.java) {

        override fun bind(target: BrandsFragment, presenter: MvpPresenter<*>) {
            // The cast holds for presenters from providePresenter, which always creates this type.
            target.brandsPresenter = presenter as BrandsLoyaltyPresenter
        }

        override fun providePresenter(delegateTarget: BrandsFragment): MvpPresenter<*> {
            return BrandsLoyaltyPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<BrandsFragment>> {
        // One slot, matching the one field added.
        val presenters: ArrayList<PresenterField<BrandsFragment>> = ArrayList(1)
        presenters.add(this.brandsPresenterBinder())

        return presenters
    }

}
