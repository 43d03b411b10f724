/*
 * Supplies the MVP library with how to fill BenefitTermsActivity's presenter field.
 * getPresenterFields returns a single PresenterField for the global scratchpadPresenter. Its
 * providePresenter creates a ScratchpadPresenter, and its bind stores that presenter into the
 * activity's lateinit field.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ScratchpadPresenter

import java.util.ArrayList

class `BenefitTermsActivity$$PresentersBinder` : PresenterBinder<BenefitTermsActivity>() {
    inner class scratchpadPresenterBinder : PresenterField<BenefitTermsActivity>("scratchpadPresenter", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(target: BenefitTermsActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            val p = (presenter as ScratchpadPresenter)
            target.apply {
                this.scratchpadPresenter = p
            }
        }
        /**
         * A new presenter is created on each call and the activity argument is ignored.
         */
        override fun providePresenter(delegateProvider: BenefitTermsActivity): MvpPresenter<*> {
            val presenter = ScratchpadPresenter()

            return presenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<BenefitTermsActivity>> {
        val result = ArrayList<PresenterField<BenefitTermsActivity>>(1)
        result.addAll(listOf(scratchpadPresenterBinder()));
        return result
    }
}
