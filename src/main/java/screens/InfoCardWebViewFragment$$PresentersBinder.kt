/*
 * Binds InfoCardWebViewFragment's scratchpad presenter for Moxy; MoxyReflector creates this binder
 * reflectively, so it needs its no-argument constructor.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `InfoCardWebViewFragment$$PresentersBinder` : PresenterBinder<InfoCardWebViewFragment>() {
	override fun getPresenterFields(): List<PresenterField<InfoCardWebViewFragment>> {
		val list = ArrayList<PresenterField<InfoCardWebViewFragment>>(1)
		list.add(scratchpadBinder())
		return list
	}

	inner class scratchpadBinder : PresenterField<InfoCardWebViewFragment>(
		"myday",
		PresenterType.GLOBAL,
		null,
		ScratchpadPresenter::class.java
	) {
		public override fun bind(
			target: InfoCardWebViewFragment,
			presenter: MvpPresenter<*>
		) {
			// Called with the presenter Moxy holds for the tag; a presenter of another class under
			// "myday" makes this cast throw ClassCastException.
			target.scratchpad = presenter as ScratchpadPresenter
		}

		public override fun providePresenter(
			target: InfoCardWebViewFragment
		): MvpPresenter<*> {
			return ScratchpadPresenter()
		}
	}
}
