/*
 * Tells the presenter library how to create and inject the ScratchpadPresenter for
 * BenefitPeriodTermsActivity, in the same way as the app terms binder. Its one field is declared
 * GLOBAL, with a null tag and the ScratchpadPresenter class. The library calls providePresenter to
 * make an instance and bind to assign it.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ScratchpadPresenter

class `BenefitPeriodTermsActivity$$PresentersBinder` : PresenterBinder<BenefitPeriodTermsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<BenefitPeriodTermsActivity>> {
        var array = mutableListOf<PresenterField<BenefitPeriodTermsActivity>>()
        array.add(this.scratchpadPresenterBinder())
        return array
    }

    inner class scratchpadPresenterBinder : PresenterField<BenefitPeriodTermsActivity>(
            "scratchpadPresenter", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {

        override fun bind(target: BenefitPeriodTermsActivity?, presenter: MvpPresenter<*>?) {
            target!!.scratchpadPresenter = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegated: BenefitPeriodTermsActivity?): MvpPresenter<*> {
            // Each call builds a new presenter. Whether a global presenter is reused across
            // screens is decided by the library, not here.
            return ScratchpadPresenter()
        }

    }
}
