/*
 * Tells the presenter library which two presenter properties IDPLoginIntroActivity has, listing
 * scratchpad first, then version checker. Each entry gives the property name, its PresenterType
 * and the presenter class. providePresenter creates a new instance, and bind casts it and assigns
 * it to the activity's lateinit property.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.VersionCheckerPresenter

class `IDPLoginIntroActivity$$PresentersBinder` : PresenterBinder<IDPLoginIntroActivity>() {
	override fun getPresenterFields(): MutableList<PresenterField<IDPLoginIntroActivity>> {
		var presenters: MutableList<PresenterField<IDPLoginIntroActivity>> = ArrayList(2)
		presenters.add(this.scratchpadPresenterBinder())
		presenters.add(this.versionCheckerPresenterBinder())
		return presenters
	}

	/**
	 * GLOBAL type with a null tag, unlike the LOCAL version checker below.
	 */
	inner class scratchpadPresenterBinder : PresenterField<IDPLoginIntroActivity>("scratchpadPresenter", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
		override fun bind(target: IDPLoginIntroActivity, presenter: MvpPresenter<*>?): Unit {
			// A presenter of another type throws ClassCastException, and a null presenter fails
			// the cast to a non-null type.
			target.scratchpadPresenter = presenter as ScratchpadPresenter
		}
	
		override fun providePresenter(delegated: IDPLoginIntroActivity): MvpPresenter<*> = ScratchpadPresenter()
	}

	inner class versionCheckerPresenterBinder : PresenterField<IDPLoginIntroActivity>("versionCheckerPresenter", PresenterType.LOCAL, null, VersionCheckerPresenter::class.java) {
		override fun bind(target: IDPLoginIntroActivity, presenter: MvpPresenter<*>?): Unit {
			target.versionCheckerPresenter = presenter as VersionCheckerPresenter
		}
	
		override fun providePresenter(delegated: IDPLoginIntroActivity): MvpPresenter<*> = VersionCheckerPresenter()
	}
}
