/*
 * Binds StoreboxCardsFragment's storeboxPresenter for Moxy; MoxyReflector locates this class by
 * the fragment's name plus $$PresentersBinder, and its one field creates a
 * StoreboxCardsListPresenter and sets it into the fragment.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import logic.StoreboxCardsListPresenter

class `StoreboxCardsFragment$$PresentersBinder` : PresenterBinder<StoreboxCardsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<StoreboxCardsFragment>> {
        val presenters = ArrayList<PresenterField<StoreboxCardsFragment>>(1)

        presenters.add(storeboxPresenterBinder())
        return presenters
    }

    /**
     * LOCAL: Moxy keys this presenter by the fragment's delegate as well as the tag, so each
     * fragment instance gets its own presenter.
     */
    inner class storeboxPresenterBinder :
        PresenterField<StoreboxCardsFragment>("storeboxPresenter", PresenterType.LOCAL, null, StoreboxCardsListPresenter::class.java) {
        override fun bind(target: StoreboxCardsFragment, presenter: MvpPresenter<*>) {
            target.storeboxPresenter = presenter as StoreboxCardsListPresenter
        }

        override fun providePresenter(delegateTag: StoreboxCardsFragment): MvpPresenter<*> {
            return StoreboxCardsListPresenter()
        }
    }


}
