/*
 * Lists InfoCardActivity's only Moxy presenter: tag "myday", global scope, class
 * ScratchpadPresenter. Moxy reads this list, creates the instance through providePresenter, and
 * hands it to bind.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

// Moxy looks this binder up by the name "<Activity>$$PresentersBinder".
class `InfoCardActivity$$PresentersBinder` : PresenterBinder<InfoCardActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<InfoCardActivity>> {
        val presenters: MutableList<PresenterField<InfoCardActivity>> = ArrayList(1)
        presenters.add(scratchpadPresenterBinder())
        return presenters
    }

    inner class scratchpadPresenterBinder : PresenterField<InfoCardActivity>(
        "myday",
        PresenterType.GLOBAL,
        null,
        ScratchpadPresenter::class.java
    ) {
        override fun bind(target: InfoCardActivity, presenter: MvpPresenter<*>?) {
            // This assignment is what initialises the lateinit field, which the activity reads
            // only after it has been bound.
            target.scratchpadPresenter = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegateTag: InfoCardActivity?): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }
}
