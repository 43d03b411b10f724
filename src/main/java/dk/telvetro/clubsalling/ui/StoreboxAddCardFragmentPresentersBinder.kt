/*
 * Lets the Moxy MVP library create the fragment's presenter and assign it: getPresenterFields
 * hands over one field descriptor, whose providePresenter builds a new StoreboxCardsListPresenter
 * and whose bind stores it in the lateinit storeboxPresenter property.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import logic.StoreboxCardsListPresenter

// Binds the injected presenter of StoreboxAddCardFragment

class `StoreboxAddCardFragment$$PresentersBinder` : PresenterBinder<StoreboxAddCardFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<StoreboxAddCardFragment>> {
        // Capacity 1 fits the single injected field.
        val list = ArrayList<PresenterField<StoreboxAddCardFragment>>(1)
        list += storeboxPresenterBinder()
        return list
    }

    /**
     * The name must match the storeboxPresenter property; LOCAL type, null tag.
     */
    inner class storeboxPresenterBinder : PresenterField<StoreboxAddCardFragment>(
        "storeboxPresenter",
        PresenterType.LOCAL, null,
        StoreboxCardsListPresenter::class.java
    ) {

        override fun bind(target: StoreboxAddCardFragment, presenter: MvpPresenter<*>) {
            target.storeboxPresenter = presenter as StoreboxCardsListPresenter
        }

        override fun providePresenter(delegateProvider: StoreboxAddCardFragment): MvpPresenter<*> {
            return StoreboxCardsListPresenter()
        }
    }
}
