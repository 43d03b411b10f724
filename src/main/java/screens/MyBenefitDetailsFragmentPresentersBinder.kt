/*
 * Connects MyBenefitDetailsFragment to its scratchpad presenter for the MVP library. It reports
 * one presenter field, tagged "myday" with global scope, which assigns the presenter into the
 * fragment and can create a new one.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `MyBenefitDetailsFragment$$PresentersBinder` : PresenterBinder<MyBenefitDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyBenefitDetailsFragment>> {
        val presenters = ArrayList<PresenterField<MyBenefitDetailsFragment>>(1)
        presenters.add(scratchpadBinder())
        return presenters
    }
    inner class scratchpadBinder : PresenterField<MyBenefitDetailsFragment>("myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(target: MyBenefitDetailsFragment, presenter: MvpPresenter<*>) {
            target.scratchpad = presenter as ScratchpadPresenter
        }
        override fun providePresenter(target: MyBenefitDetailsFragment): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }
}
