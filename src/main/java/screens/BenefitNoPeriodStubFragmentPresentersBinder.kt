/*
 * Moxy presenter binder for BenefitNoPeriodStubFragment. getPresenterFields returns one field that
 * describes the scratchpad presenter, tagged "myday" and global. Its bind assigns the presenter to
 * the fragment's lateinit scratchpad, and providePresenter builds a new ScratchpadPresenter.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `BenefitNoPeriodStubFragment$$PresentersBinder` : PresenterBinder<BenefitNoPeriodStubFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BenefitNoPeriodStubFragment>> {
      val presenterBinders = ArrayList<PresenterField<BenefitNoPeriodStubFragment>>(1)
        presenterBinders.add(scratchpadBinder())
        return presenterBinders
    }

    inner class scratchpadBinder :
        PresenterField<BenefitNoPeriodStubFragment>("myday", PresenterType.GLOBAL, null, ScratchpadPresenter::class.java) {
        override fun bind(
            target: BenefitNoPeriodStubFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast expects the presenter that this field provides; a presenter of any other
            // type throws a ClassCastException.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegateTarget: BenefitNoPeriodStubFragment): MvpPresenter<*> {
            return ScratchpadPresenter()
        }

    }
}
