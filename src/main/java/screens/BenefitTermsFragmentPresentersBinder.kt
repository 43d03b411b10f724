/*
 * Tells the MVP library about BenefitTermsFragment's one presenter field and how to fill it. The
 * field is a global ScratchpadPresenter under the tag "myday". The presenter is created when none
 * is stored yet and then assigned to the fragment's scratchpad property.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `BenefitTermsFragment$$PresentersBinder` : PresenterBinder<BenefitTermsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BenefitTermsFragment>> {
        val presenters: MutableList<PresenterField<BenefitTermsFragment>> = ArrayList(1)

        presenters.add(scratchpadBinder())

        return presenters
    }

    inner class scratchpadBinder
        : PresenterField<BenefitTermsFragment>(
        "myday",
        PresenterType.GLOBAL,
        null,
        ScratchpadPresenter::class.java
    ) {
        override fun bind(target: BenefitTermsFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if a presenter of another class is stored under
            // this tag.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegateTarget: BenefitTermsFragment): MvpPresenter<*> =
            ScratchpadPresenter()
    }
}
