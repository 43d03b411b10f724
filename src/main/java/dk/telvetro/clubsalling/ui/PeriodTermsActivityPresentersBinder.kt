/*
 * Follows the same binder shape as the surprises terms one: a descriptor for scratchpadPresenter,
 * a factory that creates a new ScratchpadPresenter when Moxy has none stored, and a bind step that
 * writes it into PeriodTermsActivity's lateinit field.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

/**
 * Describes the presenter fields of [PeriodTermsActivity] and how they are created and bound
 */
class `PeriodTermsActivity$$PresentersBinder` : PresenterBinder<PeriodTermsActivity>() {
    inner class scratchpadPresenterBinder : PresenterField<PeriodTermsActivity>("scratchpadPresenter", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(target: PeriodTermsActivity, presenter: MvpPresenter<*>) {
            target.scratchpadPresenter = presenter as ScratchpadPresenter
        }
        override fun providePresenter(delegated: PeriodTermsActivity): MvpPresenter<*> = ScratchpadPresenter()
    }

    /**
     * Each call returns a new list holding a fresh descriptor.
     */
    override fun getPresenterFields(): MutableList<PresenterField<PeriodTermsActivity>> {
        return mutableListOf(
            scratchpadPresenterBinder()
        )
    }
}
