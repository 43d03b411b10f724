/*
 * Registers MyDayTermsFragment's only presenter field with Moxy. Like the in-progress screen's
 * binder, it declares the scratchpad as GLOBAL under "myday", so both screens get one shared
 * ScratchpadPresenter.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `MyDayTermsFragment$$PresentersBinder` : PresenterBinder<MyDayTermsFragment>() {
    override fun getPresenterFields() = listOf(
        scratchpadBinder()
    )

    inner class scratchpadBinder :
        PresenterField<MyDayTermsFragment>(
            "myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java
        ) {
        override fun bind(target: MyDayTermsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below creates a ScratchpadPresenter.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        // Used only when no global presenter exists yet under "myday".
        override fun providePresenter(delegateTarget: MyDayTermsFragment): MvpPresenter<*> =
            ScratchpadPresenter()
    }
}
