/*
 * Connects MySurprisesTermsFragment to its scratchpad presenter through one presenter field. The
 * field describes a global ScratchpadPresenter under the tag myday, the same tag
 * MyDayGeneralReadMoreFragment uses. The presenter is created on demand and assigned to the
 * fragment's scratchpad property.
 */
package screens.benefits

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `MySurprisesTermsFragment$$PresentersBinder` :
    PresenterBinder<MySurprisesTermsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MySurprisesTermsFragment>> =
        ArrayList<PresenterField<MySurprisesTermsFragment>>(1).apply {
            add(scratchpadBinder())
        }

    inner class scratchpadBinder :
        PresenterField<MySurprisesTermsFragment>(
            "myday",
            PresenterType.GLOBAL,
            null,
            ScratchpadPresenter::class.java
        ) {
        override fun bind(
            target: MySurprisesTermsFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws if the presenter is null or is not a ScratchpadPresenter.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(instance: MySurprisesTermsFragment): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }
}
