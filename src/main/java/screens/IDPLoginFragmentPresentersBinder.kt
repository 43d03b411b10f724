/*
 * Tells the presenter library how to supply IDPLoginFragment's single injected presenter.
 * getPresenterFields lists one field: a LOCAL BackendLoginPresenter with no tag. The library calls
 * providePresenter to create a new instance, then bind to store it into postLoginPresenter.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

// region PresentersBinder of IDPLoginFragment
class `IDPLoginFragment$$PresentersBinder`: PresenterBinder<IDPLoginFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IDPLoginFragment>> {
        val presenters: MutableList<PresenterField<IDPLoginFragment>> = ArrayList(1)
        presenters.add(postLoginPresenterBinder())

        return presenters
    }

    // region @InjectPresenter BackendLoginPresenter
    inner class postLoginPresenterBinder:
        PresenterField<IDPLoginFragment>(
            "postLoginPresenter",
            PresenterType.LOCAL,
            null,
            BackendLoginPresenter::class.java
        ) {

        override fun bind(
            target: IDPLoginFragment?,
            presenter: MvpPresenter<*>?
        ) {
            // The cast requires the presenter to be a BackendLoginPresenter. When the target is
            // null, the assignment is skipped.
            target?.postLoginPresenter = presenter as BackendLoginPresenter
        }

        override fun providePresenter(
            delegateProvider: IDPLoginFragment?
        ): MvpPresenter<*> {
            return BackendLoginPresenter()
        }
    }
    // endregion
}
// endregion
