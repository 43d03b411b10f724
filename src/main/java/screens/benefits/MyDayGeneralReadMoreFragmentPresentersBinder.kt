/*
 * Connects MyDayGeneralReadMoreFragment to its scratchpad presenter through a single presenter
 * field. That field describes a global presenter under the tag myday and creates a
 * ScratchpadPresenter when one is needed. It then assigns whatever presenter it is handed to the
 * fragment's scratchpad property.
 */
package screens.benefits

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `MyDayGeneralReadMoreFragment$$PresentersBinder` :
    PresenterBinder<MyDayGeneralReadMoreFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyDayGeneralReadMoreFragment>> =
        ArrayList<PresenterField<MyDayGeneralReadMoreFragment>>(1).apply {
            add(scratchpadBinder())
        }

    inner class scratchpadBinder :
        PresenterField<MyDayGeneralReadMoreFragment>(
            "myday",
            PresenterType.GLOBAL,
            null,
            ScratchpadPresenter::class.java
        ) {
        override fun bind(
            target: MyDayGeneralReadMoreFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws if the presenter is null or is not a ScratchpadPresenter.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(instance: MyDayGeneralReadMoreFragment): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }
}
