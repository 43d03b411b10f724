/*
 * Tells the presenter library how to create the ScratchpadPresenter for AppTermsActivity and how
 * to inject it. getPresenterFields reports one field of type GLOBAL. The library calls
 * providePresenter to get an instance and bind to store it in the activity's lateinit field.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ScratchpadPresenter

class `AppTermsActivity$$PresentersBinder` : PresenterBinder<AppTermsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<AppTermsActivity>> {
        var array  = mutableListOf<PresenterField<AppTermsActivity>>()
        array.add(this.scratchpadPresenterBinder())
        return array
    }

    inner class scratchpadPresenterBinder : PresenterField<AppTermsActivity>(
            "scratchpadPresenter", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {

        override fun bind(target: AppTermsActivity?, presenter: MvpPresenter<*>?) {
            // This throws if the target is null or if the presenter is not a ScratchpadPresenter.
            target!!.scratchpadPresenter = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegated: AppTermsActivity?): MvpPresenter<*> {
            return ScratchpadPresenter()
        }

    }
}
