/*
 * Connects MyDayInProgressFragment's two presenter fields to the Moxy presenter library.
 * getPresenterFields returns one PresenterField per field, and each declares its tag, type and
 * class, makes a new instance in providePresenter and writes it into the fragment in bind. The
 * scratchpad is GLOBAL under "myday", so it is shared with any other view bound under that tag.
 * The timer presenter is LOCAL under "timerPresenter".
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.TimerPresenter

class `MyDayInProgressFragment$$PresentersBinder` : PresenterBinder<MyDayInProgressFragment>() {
    override fun getPresenterFields() = listOf(
        scratchpadBinder(),
        timerPresenterBinder()
    )

    inner class scratchpadBinder :
        PresenterField<MyDayInProgressFragment>(
            "myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java
        ) {
        override fun bind(target: MyDayInProgressFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field's presenter is made by providePresenter below as a
            // ScratchpadPresenter.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        // Called by the library when it needs a new instance for the "myday" tag.
        override fun providePresenter(delegateTarget: MyDayInProgressFragment): MvpPresenter<*> =
            ScratchpadPresenter()
    }

    inner class timerPresenterBinder :
        PresenterField<MyDayInProgressFragment>(
            "timerPresenter", PresenterType.LOCAL, null, TimerPresenter::class.java
        ) {
        override fun bind(target: MyDayInProgressFragment, presenter: MvpPresenter<*>) {
            target.timerPresenter = presenter as TimerPresenter
        }

        /**
         * Gives each fragment's local field its own new TimerPresenter.
         */
        override fun providePresenter(delegateTarget: MyDayInProgressFragment): MvpPresenter<*> =
            TimerPresenter()
    }
}
