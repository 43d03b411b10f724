/*
 * Declares the one presenter field of MyDayAllPeriodsListFragment for the MVP library: tag
 * "myday", global type, class ScratchpadPresenter. bind assigns a presenter to the fragment's
 * scratchpad field, and providePresenter supplies a new instance when one is needed.
 */
package screens.benefits

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `MyDayAllPeriodsListFragment$$PresentersBinder` : PresenterBinder<MyDayAllPeriodsListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyDayAllPeriodsListFragment>> {
        val binders = ArrayList<PresenterField<MyDayAllPeriodsListFragment>>()
        binders.add(scratchpadBinder())

        return binders
    }

    // region bindings
    inner class scratchpadBinder() : PresenterField<MyDayAllPeriodsListFragment>(
        "myday",
        PresenterType.GLOBAL,
        null,
        ScratchpadPresenter::class.java
    ) {
        override fun bind(target: MyDayAllPeriodsListFragment?, to: MvpPresenter<*>?) {
            // When the target is null, nothing is assigned.
            target?.scratchpad = to as ScratchpadPresenter
        }

        override fun providePresenter(delegateTo: MyDayAllPeriodsListFragment?): MvpPresenter<*> {
            // Returns a fresh presenter with no arguments. Any sharing comes from the tag and type
            // declared above.
            return ScratchpadPresenter()
        }
    }
    // endregion
}
