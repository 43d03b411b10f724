/*
 * Binds ReceiptsFragment's receiptsPresenter field for Moxy. getPresenterFields returns a
 * one-element list whose entry is typed LOCAL under the field's name. That entry creates a new
 * ReceiptsPresenter and writes it into the fragment's lateinit field.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.ReceiptsPresenter

import java.util.ArrayList

// Moxy locates this binder by its class name
class `ReceiptsFragment$$PresentersBinder` : PresenterBinder<ReceiptsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ReceiptsFragment>> {
        val presenters = ArrayList<PresenterField<ReceiptsFragment>>(1)
        presenters.add(receiptsPresenterBinder())
        return presenters
    }

    inner class receiptsPresenterBinder : PresenterField<ReceiptsFragment>(
        "receiptsPresenter",
        PresenterType.LOCAL,
        null,
        ReceiptsPresenter::class.java
    ) {
        override fun bind(target: ReceiptsFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter produced by providePresenter; any other type throws
            // ClassCastException.
            target.receiptsPresenter = presenter as ReceiptsPresenter
        }

        override fun providePresenter(delegateTarget: ReceiptsFragment): MvpPresenter<*> {
            return ReceiptsPresenter()
        }
    }
}
