/*
 * Binds the fragment's scratchpad field to a ScratchpadPresenter for the MVP library. The library
 * reads the single presenter field listed here, creates or looks up the presenter by its tag, and
 * calls bind to assign it to the fragment.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ScratchpadPresenter

import java.util.ArrayList

class `BenefitPeriodTermsFragment$$PresentersBinder` : PresenterBinder<BenefitPeriodTermsFragment>() {

    override fun getPresenterFields(): List<PresenterField<BenefitPeriodTermsFragment>> {
        val presenters = ArrayList<PresenterField<BenefitPeriodTermsFragment>>(1)
        presenters.add(scratchpadBinder())
        return presenters
    }

    inner class scratchpadBinder : PresenterField<BenefitPeriodTermsFragment>("myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {

        override fun bind(target: BenefitPeriodTermsFragment, presenter: MvpPresenter<*>) {
            target.scratchpad = presenter as ScratchpadPresenter
        }

        /**
         * Supplies a new presenter, used when none is registered yet under the tag.
         */
        override fun providePresenter(delegateTag: BenefitPeriodTermsFragment) = ScratchpadPresenter()
    }
}
