/*
 * Lets the user pick a favorite store from at most two loaded stores plus a "no store" choice. On
 * view creation the listeners are wired, then the presenter is asked to load stores and answers
 * through onStoresLoaded, which fills the three buttons and clears any selection. Each tap marks
 * one button as selected, keeps its store in selectedStore and calls render, which enables Next
 * only when a store is chosen. Next writes the store's id and name to AppSettings and then calls
 * onFavoriteStoreSelected, while the toolbar's navigation calls onCancelFavoriteStoreSelection.
 */
package screens

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter

import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.data.SelectableSallingStore
import dk.telvetro.clubsalling.databinding.FragmentLoginFavstoreBinding

import logic.ScratchpadPresenterView

import org.jetbrains.anko.sdk27.coroutines.onClick

class IDPFavoriteStoreSelectionFragment : BaseFragment<FragmentLoginFavstoreBinding>(FragmentLoginFavstoreBinding::inflate), ScratchpadPresenterView, FavStoreSelectionPresenterView {
    /**
     * Null until a button is tapped and reset to null on every load, so Next stays disabled until
     * the user chooses.
     */
    var selectedStore: SelectableSallingStore? = null

    @InjectPresenter
    lateinit var storesPresenter: FavStoreSelectionPresenter


     /**
      * Both callbacks default to no-ops, so the owner must assign them to learn of a pick or a
      * cancel.
      */
     var onFavoriteStoreSelected: (SelectableSallingStore)->Unit = {}
     var onCancelFavoriteStoreSelection: ()->Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        storesPresenter.loadfavoriteStores()
    }

    private fun configure(){
        binding.toolbarFavstoreSelector.toolbarNavigationClickListener = {
            onCancelFavoriteStoreSelection()
        }
        // With no selection the tap does nothing, so only a store the user tapped is ever saved.
        binding.btnNext.onClick {
            this@IDPFavoriteStoreSelectionFragment.selectedStore?.let {
                saveStoreAndFinish(it)
            }
        }

        binding.store1.setOnClickListener {
            binding.store1.isSelected = true
            binding.store2.isSelected = false
            binding.storeNone.isSelected = false
            // Hidden buttons can't be tapped, so a visible one always carries the store that
            // onStoresLoaded put in its tag.
            selectedStore = binding.store1.tag as SelectableSallingStore
            render()
        }
        binding.store2.setOnClickListener {
            binding.store2.isSelected = true
            binding.store1.isSelected = false
            binding.storeNone.isSelected = false
            selectedStore = binding.store2.tag as SelectableSallingStore
            render()
        }
        binding.storeNone.setOnClickListener {
            binding.store1.isSelected = false
            binding.store2.isSelected = false
            binding.storeNone.isSelected = true
            selectedStore = binding.storeNone.tag as SelectableSallingStore
            render()
        }
    }

    /**
     * Settings are written before the owner is notified, so the callback already sees the new
     * favorite.
     */
    private fun saveStoreAndFinish(store: SelectableSallingStore){
        AppSettings.favoriteStoreId = store.id
        AppSettings.favoriteStoreName = store.localizableStoreName
        onFavoriteStoreSelected(store)
    }

    fun render() {
        binding.btnNext.isEnabled = (selectedStore != null)
    }

    /**
     * Example: for [A, B, S] with S the no-store stub, store1 shows A, store2 shows B and
     * storeNone shows S. Other stores after the second get no button. If there are several stubs,
     * the last one is shown on storeNone. A stub at index 0 or 1 also appears on its numbered
     * button.
     */
    override fun onStoresLoaded(stores: List<SelectableSallingStore>) {
        this.selectedStore = null
        binding.store1.visibility = View.GONE
        binding.store2.visibility = View.GONE
        binding.storeNone.visibility = View.GONE
        if (stores.isNotEmpty()) {
            binding.store1.visibility = View.VISIBLE
            binding.store1.tag = stores[0]
            binding.store1.text = stores[0].localizableStoreName
            binding.store1.isSelected = false
        }
        if (stores.size > 1) {
            binding.store2.visibility = View.VISIBLE
            binding.store2.tag = stores[1]
            binding.store2.text = stores[1].localizableStoreName
            binding.store2.isSelected = false
        }
        for (store in stores){
            if(store.isNoStoreStub){
                binding.storeNone.isSelected = false
                binding.storeNone.visibility = View.VISIBLE
                binding.storeNone.tag = store
                binding.storeNone.text = store.localizableStoreName
            }
        }
        // The selection was just cleared, so this disables Next until a button is tapped.
        render()
    }



    /**
     * Errors reported by the presenter are shown through showError.
     */
    override fun onProcessError(err: Throwable) {
        showError(err)
    }
}
