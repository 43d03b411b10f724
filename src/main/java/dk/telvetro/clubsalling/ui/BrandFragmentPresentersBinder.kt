/*
 * Tells the Moxy MVP framework which presenters BrandFragment holds, with one field entry for
 * brandPresenter. That entry is of LOCAL type and creates a fresh BrandPresenter when asked for
 * one. bind stores the given presenter in the fragment's lateinit field, which has to happen
 * before onViewCreated calls loadBrand.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.BrandPresenter
import java.util.ArrayList

class `BrandFragment$$PresentersBinder` : PresenterBinder<BrandFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BrandFragment>> {
        val presenters = ArrayList<PresenterField<BrandFragment>>(1)
        presenters.add(brandPresenterBinder())
        return presenters
    }

    /**
     * Class for presenter binding
     */
    inner class brandPresenterBinder : PresenterField<BrandFragment>("brandPresenter", PresenterType.LOCAL, null, BrandPresenter::class.java) {
        override fun bind(target: BrandFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a presenter of another type is passed in.
            target.brandPresenter = presenter as BrandPresenter
        }

        override fun providePresenter(delegateTarget: BrandFragment): MvpPresenter<*> {
            return BrandPresenter()
        }

    }
}
