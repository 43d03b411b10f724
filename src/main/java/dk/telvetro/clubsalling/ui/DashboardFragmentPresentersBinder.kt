/*
 * Connects DashboardFragment to its presenter through one LOCAL presenter field with a null tag.
 * providePresenter creates a new MyDayPeriodsPresenter, and bind casts it and stores it in the
 * fragment's lateinit periodsPresenter.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.MyDayPeriodsPresenter
import java.util.ArrayList

class `DashboardFragment$$PresentersBinder`: PresenterBinder<DashboardFragment>() {
    inner class periodsPresenterBinder: PresenterField<DashboardFragment>(
        "periodsPresenter",
        PresenterType.LOCAL,
        null,
        MyDayPeriodsPresenter::class.java
    ) {
        override fun bind(target: DashboardFragment, presenter: MvpPresenter<*>) {
            target.periodsPresenter = presenter as MyDayPeriodsPresenter
        }

        override fun providePresenter(target: DashboardFragment): MvpPresenter<*>
                = MyDayPeriodsPresenter()
    }

    /**
     * The list is sized for its only entry, the periodsPresenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<DashboardFragment>>
            = ArrayList<PresenterField<DashboardFragment>>(1).also {
        it.add(periodsPresenterBinder())
    }
}
