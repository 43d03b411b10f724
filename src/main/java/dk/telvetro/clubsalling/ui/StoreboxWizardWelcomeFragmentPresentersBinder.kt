/*
 * Tells Moxy about the single presenter field of StoreboxWizardWelcomeFragment. getPresenterFields
 * returns a list holding one storeboxPresenterBinder, which declares a LOCAL presenter named
 * "storeboxPresenter" of type StoreboxCardsListPresenter with a null tag. providePresenter creates
 * the instance, and bind writes it into the fragment's lateinit field.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import logic.StoreboxCardsListPresenter

class `StoreboxWizardWelcomeFragment$$PresentersBinder` : PresenterBinder<StoreboxWizardWelcomeFragment>() {

    /**
     * Коллекция зависимостей фрагмента
     */
    override fun getPresenterFields(): MutableList<PresenterField<StoreboxWizardWelcomeFragment>> {
        // The capacity of one matches the single presenter field.
        val presenters = ArrayList<PresenterField<StoreboxWizardWelcomeFragment>>(1)
        presenters.add(storeboxPresenterBinder())
        return presenters
    }

    /**
     * Биндер, осуществляющий внедрение зависимости [StoreboxCardsListPresenter]
     */
    inner class storeboxPresenterBinder :
        PresenterField<StoreboxWizardWelcomeFragment>(
            "storeboxPresenter",
            PresenterType.LOCAL,
            null,
            StoreboxCardsListPresenter::class.java
        ) {
        override fun bind(target: StoreboxWizardWelcomeFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field's presenters come from its own providePresenter.
            target.storeboxPresenter = (presenter as StoreboxCardsListPresenter)
        }

        override fun providePresenter(delegateTag: StoreboxWizardWelcomeFragment): MvpPresenter<*> {
            // Each call builds a new presenter and ignores the fragment argument.
            return StoreboxCardsListPresenter()
        }
    }
}
