/*
 * Connects the fragment's scratchpad field to a ScratchpadPresenter kept globally under the tag
 * "myday", creating a new one when the store holds none for that tag.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `MyDayFragment$$PresentersBinder` : PresenterBinder<MyDayFragment>() {
    /**
     * bind needs a non-null target and a presenter that is a ScratchpadPresenter, or it throws.
     */
    inner class scratchpadBinder : PresenterField<MyDayFragment>("myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(target: MyDayFragment?, presenter: MvpPresenter<*>?) {
            target!!.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(target: MyDayFragment?): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }

    /**
     * One field is listed, matching the fragment's single injected presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<MyDayFragment>> {
        val presenterFields = ArrayList<PresenterField<MyDayFragment>>(1)
        presenterFields.add(scratchpadBinder())
        return presenterFields
    }
}
