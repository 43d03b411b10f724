/*
 * Binds TosFragment's scratchpad presenter for Moxy; MoxyReflector finds this class by the
 * fragment's name plus $$PresentersBinder.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `TosFragment$$PresentersBinder` : PresenterBinder<TosFragment>() {
	override fun getPresenterFields(): List<PresenterField<TosFragment>> {
		val list = ArrayList<PresenterField<TosFragment>>(1)
		list.add(scratchpadBinder())
		return list
	}

	/**
	 * GLOBAL with tag "myday": Moxy keys the presenter by the tag alone, so any view binding that
	 * tag shares one ScratchpadPresenter, and providePresenter runs only when none is stored yet.
	 */
	inner class scratchpadBinder : PresenterField<TosFragment>(
		"myday",
		PresenterType.GLOBAL,
		null,
		ScratchpadPresenter::class.java
	) {
		public override fun bind(
			target: TosFragment,
			presenter: MvpPresenter<*>
		) {
			target.scratchpad = presenter as ScratchpadPresenter
		}

		public override fun providePresenter(
			target: TosFragment
		): MvpPresenter<*> {
			return ScratchpadPresenter()
		}
	}
}
