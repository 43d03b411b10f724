/*
 * Tells Moxy which presenter fields NySurprisesTermsActivity has and how to fill them.
 * getPresenterFields returns one field descriptor: its providePresenter builds a new
 * ScratchpadPresenter, and its bind stores the presenter on the activity.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

/**
 * Describes the presenter fields of [NySurprisesTermsActivity] and how they are created and bound
 */
class `NySurprisesTermsActivity$$PresentersBinder` : PresenterBinder<NySurprisesTermsActivity>() {
    inner class scratchpadPresenterBinder : PresenterField<NySurprisesTermsActivity>("scratchpadPresenter", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(target: NySurprisesTermsActivity, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of another type, so it relies on the
            // field declaring ScratchpadPresenter::class.java as its class above.
            target.scratchpadPresenter = presenter as ScratchpadPresenter
        }
        override fun providePresenter(delegated: NySurprisesTermsActivity): MvpPresenter<*> = ScratchpadPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<NySurprisesTermsActivity>> {
        return mutableListOf(
            scratchpadPresenterBinder()
        )
    }
}
