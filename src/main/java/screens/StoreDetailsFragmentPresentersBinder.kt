/*
 * Tells the MVP library which presenter fields `StoreDetailsFragment` has. There is one:
 * `scratchpad`, tagged "myday" with GLOBAL type, so the instance is shared under that tag. The
 * library assigns it through `bind` and can get a new instance from `providePresenter`.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ScratchpadPresenter

class `StoreDetailsFragment$$PresentersBinder` : PresenterBinder<StoreDetailsFragment>() {

    override fun getPresenterFields(): List<PresenterField<StoreDetailsFragment>> {
        // The capacity of 1 matches the single presenter field added below.
        val presenters = ArrayList<PresenterField<StoreDetailsFragment>>(1)
        presenters.add(scratchpadBinder())
        return presenters
    }

    inner class scratchpadBinder : PresenterField<StoreDetailsFragment>("myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {

        override fun bind(fragment: StoreDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes the `ScratchpadPresenter` registered for this
            // field. The assignment fills the fragment's `lateinit` property.
            fragment.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(fragment: StoreDetailsFragment): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }
}
