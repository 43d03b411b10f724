/*
 * Tells the Moxy MVP library which presenters MainActivity holds and how to create and attach
 * them. getPresenterFields hands the library one field object per presenter. For each field, the
 * library gets an instance through providePresenter and then calls bind to store it in the
 * matching MainActivity property. Each providePresenter builds a fresh instance with its
 * no-argument constructor and ignores the activity passed in.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.FsmPresenter
import dk.telvetro.clubsalling.MembershipIdPresenter
import dk.telvetro.clubsalling.NavigationPresenter
import dk.telvetro.clubsalling.ProfileSyncerPresenter
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.TimerPresenter
import dk.telvetro.clubsalling.VersionCheckerPresenter

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

	/**
	 * Builds new field objects on each call, seven in all: two GLOBAL and five LOCAL.
	 */
	override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> {
		return mutableListOf(scratchpadPresenterBinder(), navigatorBinder(), versionCheckerPresenterBinder(), fsmBinder(), timerPresenterBinder(), membershipNumberPresenterBinder(), profilePresenterBinder())
	}

	/**
	 * The GLOBAL type keys this presenter by the tag "myday" alone, not per activity, so the
	 * library can hand the same instance to any view using that tag. The null third argument sets
	 * no presenter id.
	 */
	inner class scratchpadPresenterBinder : PresenterField<MainActivity>("myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
		/**
		 * The cast expects a ScratchpadPresenter, the class named in the constructor above, and
		 * throws ClassCastException for any other type.
		 */
		override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
			target.scratchpadPresenter = presenter as ScratchpadPresenter
		}

		/**
		 * Returns a new ScratchpadPresenter on every call. Any reuse of the GLOBAL instance is
		 * decided by the library, outside this method.
		 */
		override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
			return ScratchpadPresenter()
		}
	}

	/**
	 * As with the scratchpad field, "nav" is GLOBAL, so the navigation presenter is looked up by
	 * this tag only.
	 */
	inner class navigatorBinder : PresenterField<MainActivity>("nav", PresenterType.GLOBAL, null, NavigationPresenter::class.java) {
		override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
			target.navigator = presenter as NavigationPresenter
		}

		override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
			return NavigationPresenter()
		}
	}

	/**
	 * LOCAL fields like this one get an instance tied to this activity's delegate instead of one
	 * shared by tag.
	 */
	inner class versionCheckerPresenterBinder : PresenterField<MainActivity>("versionCheckerPresenter", PresenterType.LOCAL, null, VersionCheckerPresenter::class.java) {
		override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
			target.versionCheckerPresenter = presenter as VersionCheckerPresenter
		}

		override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
			return VersionCheckerPresenter()
		}
	}

	inner class fsmBinder : PresenterField<MainActivity>("fsm", PresenterType.LOCAL, null, FsmPresenter::class.java) {
		override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
			target.fsm = presenter as FsmPresenter
		}

		override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
			return FsmPresenter()
		}
	}

	inner class timerPresenterBinder : PresenterField<MainActivity>("timerPresenter", PresenterType.LOCAL, null, TimerPresenter::class.java) {
		override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
			target.timerPresenter = presenter as TimerPresenter
		}

		override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
			return TimerPresenter()
		}
	}

	inner class membershipNumberPresenterBinder : PresenterField<MainActivity>("membershipNumberPresenter", PresenterType.LOCAL, null, MembershipIdPresenter::class.java) {
		override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
			target.membershipNumberPresenter = presenter as MembershipIdPresenter
		}

		override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
			return MembershipIdPresenter()
		}
	}

	inner class profilePresenterBinder : PresenterField<MainActivity>("profilePresenter", PresenterType.LOCAL, null, ProfileSyncerPresenter::class.java) {
		override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
			target.profilePresenter = presenter as ProfileSyncerPresenter
		}

		override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
			return ProfileSyncerPresenter()
		}
	}
}
