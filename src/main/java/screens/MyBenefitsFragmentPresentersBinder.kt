/*
 * Tells the presenter library how to create the fragment's two presenters and assign them.
 * getPresenterFields returns one field object per presenter, carrying its tag, scope type and
 * class. Each field creates an instance in providePresenter and writes it into the fragment's
 * lateinit property in bind. The scratchpad uses the GLOBAL "myday" tag, while benefitPresenter is
 * LOCAL under its own tag.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ScratchpadPresenter

class `MyBenefitsFragment$$PresentersBinder` : PresenterBinder<MyBenefitsFragment>() {
    inner class scratchpadBinder : PresenterField<MyBenefitsFragment>(
        "myday",
        PresenterType.GLOBAL,
        null,
        ScratchpadPresenter::class.java
    ) {
        override fun bind(target: MyBenefitsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class passed to the field above; bind must run before the
            // fragment touches its lateinit scratchpad.
            target.scratchpad = presenter as ScratchpadPresenter
        }

        override fun providePresenter(targetView: MyBenefitsFragment) = ScratchpadPresenter()
    }

    inner class benefitPresenterBinder : PresenterField<MyBenefitsFragment>(
        "benefitPresenter",
        PresenterType.LOCAL,
        null,
        BenefitPresenter::class.java
    ) {
        override fun bind(target: MyBenefitsFragment, presenter: MvpPresenter<*>) {
            target.benefitPresenter = presenter as BenefitPresenter
        }

        override fun providePresenter(targetView: MyBenefitsFragment) = BenefitPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<MyBenefitsFragment>> {
        // The capacity matches the two fields added below, which follow the order the fragment
        // declares them.
        val presenters: MutableList<PresenterField<MyBenefitsFragment>> = ArrayList(2)

        presenters.add(scratchpadBinder())
        presenters.add(benefitPresenterBinder())

        return presenters
    }
}
