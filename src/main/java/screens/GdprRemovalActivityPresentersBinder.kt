/*
 * Declares GdprRemovalActivity's one presenter field to the MVP library. The field is a global
 * ScratchpadPresenter under the tag "scratchpadPresenter". That tag differs from the "myday" tag
 * that BenefitTermsFragment uses, so the two are looked up as separate global presenters.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `GdprRemovalActivity$$PresentersBinder` : PresenterBinder<GdprRemovalActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<GdprRemovalActivity>> {
        val presenters: MutableList<PresenterField<GdprRemovalActivity>> = ArrayList(1)

        presenters.add(scratchpadPresenterBinder())

        return presenters
    }

    inner class scratchpadPresenterBinder
        : PresenterField<GdprRemovalActivity>(
        "scratchpadPresenter",
        PresenterType.GLOBAL,
        null,
        ScratchpadPresenter::class.java
    ) {
        override fun bind(target: GdprRemovalActivity, presenter: MvpPresenter<*>?) {
            // Throws ClassCastException if the presenter stored under this tag is not a
            // ScratchpadPresenter.
            target.scratchpadPresenter = presenter as ScratchpadPresenter
        }

        // Returns a new ScratchpadPresenter with no state on each call; the library keeps it under
        // the tag for reuse.
        override fun providePresenter(delegateTarget: GdprRemovalActivity): MvpPresenter<*> =
            ScratchpadPresenter()

    }

}
