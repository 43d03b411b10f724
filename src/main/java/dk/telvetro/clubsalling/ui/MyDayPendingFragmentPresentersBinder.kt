/*
 * Wires the fragment's scratchpad field for the Moxy library. getPresenterFields returns one
 * descriptor carrying tag "myday", GLOBAL type and the ScratchpadPresenter class. providePresenter
 * builds a new presenter when the library asks for one, and bind casts it and stores it in the
 * fragment.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ScratchpadPresenter

class `MyDayPendingFragment$$PresentersBinder` : PresenterBinder<MyDayPendingFragment>() {
    override fun getPresenterFields(): List<PresenterField<MyDayPendingFragment>> {
        // Capacity 1 matches the single presenter field added below.
        val presenters = ArrayList<PresenterField<MyDayPendingFragment>>(1)
        presenters += scratchpadBinder()
        return presenters
    }

    inner class scratchpadBinder :
        PresenterField<MyDayPendingFragment>("myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(instance: MyDayPendingFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other class is passed in.
            instance.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegateView: MyDayPendingFragment): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }
}
