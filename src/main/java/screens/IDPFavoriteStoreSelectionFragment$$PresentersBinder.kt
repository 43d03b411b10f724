/*
 * Tells the MVP library about the fragment's one presenter field and how to fill it:
 * getPresenterFields returns one descriptor, whose providePresenter builds a new
 * FavStoreSelectionPresenter and whose bind writes it into the fragment's storesPresenter.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * This is view presenter binder for [IDPFavoriteStoreSelectionFragment]
 *
 */
class `IDPFavoriteStoreSelectionFragment$$PresentersBinder` : PresenterBinder<IDPFavoriteStoreSelectionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IDPFavoriteStoreSelectionFragment>> {
        val presenters = ArrayList<PresenterField<IDPFavoriteStoreSelectionFragment>>(1)
        presenters.add(storesPresenterBinder())
        return presenters
    }

    /**
     * Describes the field by its name "storesPresenter", a LOCAL presenter type, a null tag and
     * FavStoreSelectionPresenter as the class.
     */
    inner class storesPresenterBinder : PresenterField<IDPFavoriteStoreSelectionFragment>(
            "storesPresenter",
            PresenterType.LOCAL,
            null,
            FavStoreSelectionPresenter::class.java) {

        /**
         * The cast expects the FavStoreSelectionPresenter type declared for this field.
         */
        override fun bind(fragment: IDPFavoriteStoreSelectionFragment, presenter: MvpPresenter<*>) {
            fragment.storesPresenter = presenter as FavStoreSelectionPresenter
        }

        override fun providePresenter(fragment: IDPFavoriteStoreSelectionFragment) = FavStoreSelectionPresenter()
    }
}
