/*
 * Tells Moxy that MySurpriseDetailsFragment has exactly one presenter field, the GLOBAL "myday"
 * ScratchpadPresenter. It also says how to build that presenter and how to assign it to the
 * fragment.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

// Generated code from Moxy
class `MySurpriseDetailsFragment$$PresentersBinder` : PresenterBinder<MySurpriseDetailsFragment>() {
    override fun getPresenterFields(): List<PresenterField<MySurpriseDetailsFragment>?> {
        val presenterBinders = ArrayList<PresenterField<MySurpriseDetailsFragment>>(1)
        presenterBinders.add(scratchpadBinder())
        return presenterBinders
    }

    inner class scratchpadBinder : PresenterField<MySurpriseDetailsFragment>(
        "myday",
        PresenterType.GLOBAL,
        null,
        ScratchpadPresenter::class.java
    ) {
        override fun bind(target: MySurpriseDetailsFragment, presenter: MvpPresenter<*>) {
            // This fills the fragment's lateinit scratchpad field; reading it before binding
            // throws.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegated: MySurpriseDetailsFragment): MvpPresenter<*> {
            // This supplies a fresh instance when Moxy needs to create one for this tag.
            return ScratchpadPresenter()
        }
    }
}
