/*
 * Describes IDPLoginActivity's two presenter fields to the presenter library. Each entry gives a
 * tag, a scope type and the presenter class, and it supplies a factory for new instances and a
 * bind step that casts the instance and stores it in the activity's lateinit field. Scratchpad
 * uses the GLOBAL type and the version checker uses LOCAL, matching the activity's annotations.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.VersionCheckerPresenter

class `IDPLoginActivity$$PresentersBinder` : PresenterBinder<IDPLoginActivity>() {
    
    override fun getPresenterFields(): List<PresenterField<IDPLoginActivity>> {
        // The capacity of 2 matches the two fields added below.
        val list: MutableList<PresenterField<IDPLoginActivity>> = java.util.ArrayList(2)
        list.add(scratchpadPresenterBinder())
        list.add(versionCheckerPresenterBinder())
        return list
    }

    
    /**
     * GLOBAL scope lets the library share one instance by this tag beyond a single activity.
     */
    inner class scratchpadPresenterBinder : PresenterField<IDPLoginActivity>("scratchpadPresenter", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(target: IDPLoginActivity, presenter: MvpPresenter<*>) {
            target.scratchpadPresenter = presenter as ScratchpadPresenter
        }

        /**
         * Only called when the library has no instance stored for this field.
         */
        override fun providePresenter(delegateTarget: IDPLoginActivity): MvpPresenter<*> = ScratchpadPresenter()
    }
    
    /**
     * LOCAL scope ties this presenter to this activity.
     */
    inner class versionCheckerPresenterBinder : PresenterField<IDPLoginActivity>("versionCheckerPresenter", PresenterType.LOCAL, null, VersionCheckerPresenter::class.java) {
        override fun bind(target: IDPLoginActivity, presenter: MvpPresenter<*>) {
            target.versionCheckerPresenter = presenter as VersionCheckerPresenter
        }

        override fun providePresenter(delegateTarget: IDPLoginActivity): MvpPresenter<*> = VersionCheckerPresenter()
    }

}
