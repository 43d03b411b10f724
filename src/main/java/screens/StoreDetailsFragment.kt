/*
 * Shows one store's details: name, address, background image, opening hours, and buttons to call,
 * email or get directions. The store id comes from the shared `scratchpad` presenter. The store is
 * first drawn from the locally loaded `StoresContainer`, then synced on a background thread and
 * drawn again on the `SGUI` dispatcher. The call button goes through
 * `doMakeCallWithPermissionCheck` before `doMakeCall` runs. Quick repeated taps on the store image
 * show the app version.
 */
package screens

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSStoreCallUsOpenedEvent
import dk.telvetro.clubsalling.CSStoreDirectionsOpenedEvent
import dk.telvetro.clubsalling.CSStoreScreenOpenedEvent
import dk.telvetro.clubsalling.CSStoreWriteUsOpenedEvent
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.SallingStore
import dk.telvetro.clubsalling.data.StoresContainer
import dk.telvetro.clubsalling.databinding.FragmentStoreDetailsBinding
import dk.telvetro.clubsalling.ext.underline
import dk.telvetro.clubsalling.ui.WorkDayItem
import dk.telvetro.clubsalling.util.isNetworkAvailable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logic.ScratchpadPresenterView

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.makeCall

import permissions.dispatcher.NeedsPermission

class StoreDetailsFragment : BaseFragment<FragmentStoreDetailsBinding>(FragmentStoreDetailsBinding::inflate), ScratchpadPresenterView {

    /**
     * Time in milliseconds of the previous image tap. Its starting value of 0 makes the first
     * tap's gap far over the limit, so counting starts from zero.
     */
    var lastTapTs = 0L
    var tapsCount = 0

    /**
     * Does nothing by default. The owner assigns it, and the toolbar's navigation button invokes
     * it.
     */
    var onCloseStoreListener: () -> Unit = { }

    /**
     * The GLOBAL type with tag "myday" lets the library share this presenter.
     * `StoreDetailsFragment$$PresentersBinder` assigns it before `currentStoreId` is read.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad : ScratchpadPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `configure` sets up the static listeners before `displayStore` fills in the
        // store-specific content.
        configure()
        displayStore()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument overload, which handles the CALL_PHONE request
        // made with code 0.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun configure() {
        binding.btnRoute.underline()
        binding.toolbar.toolbarNavigationClickListener = { onCloseStoreListener() }
        binding.imageStore.setOnClickListener { processOnStoreImageSecretTapToShowAppVersion() }
    }

    // Hidden gesture: quick repeated taps on the store image show the app version
    private fun processOnStoreImageSecretTapToShowAppVersion()
    {
        // Example with taps one second apart: the first tap resets the count to 0, and the next
        // six taps raise it to 6. So seven taps in total are needed, each within 2 s of the one
        // before.
        val now = System.currentTimeMillis()

        val ts = now - lastTapTs

        lastTapTs = System.currentTimeMillis()

        // 2sec limit
        if (ts < 2000L) {
            tapsCount++

            // 6 taps to show the version
            if (tapsCount >= 6) {

                // reset state
                lastTapTs = 0L
                tapsCount = 0

                showMessage("App version: ${App.versionName}")
            }
        } else {
            // too slow - will need to build up tap count again
            tapsCount = 0
        }
    }

    private fun displayStore() {

        // Drawing the cached store at once avoids an empty screen during the sync. The
        // screen-opened event is logged only when a cached store exists.
        val store = StoresContainer.load().findStore(scratchpad.currentStoreId)
        if (store != null) {
            renderStore(store)
            CSAnalytics.logEvent(CSStoreScreenOpenedEvent(store.id))
        }

        // Runs in the background. Anything thrown inside, including by `syncStores`, goes to
        // `onStoreNetworkLoadingError`.
        doAsync({ onStoreNetworkLoadingError(it) }) {

            // The code stops early only when nothing is cached and there is no network. With a
            // cached store, the sync is tried even offline.
            if (store == null && !isNetworkAvailable()) {
                GlobalScope.launch(SGUI) {
                    showMessage(getString(R.string.Error_MissingNetwork))
                }
                return@doAsync
            }

            // Sync on Stores
            AccountManager.syncStores()

            GlobalScope.launch(SGUI) {
                // Looks the id up again after the sync. If the store is still missing, the screen
                // keeps what it already shows.
                val syncedStore = StoresContainer.load().findStore(scratchpad.currentStoreId)
                if (syncedStore != null) {
                    renderStore(syncedStore)
                }
            }
        }
    }

    private fun onStoreNetworkLoadingError(t: Throwable) {

        // Moves to `SGUI` before showing the error, because this handler is reached from the
        // background block.
        GlobalScope.launch(SGUI) {
            showError(t)
        }
    }

    /**
     * Can run twice per opening, once for the cached store and once for the synced one. Listeners
     * are replaced, and the hours container is cleared so no rows are duplicated.
     */
    fun renderStore(store: SallingStore) {
        try {
            binding.btnRoute.setOnClickListener { navigateTo(store) }
            binding.textAddress.text = store.metaContent.data.address
            binding.toolbar.setTitle(store.name)

            // The image is loaded only if the key exists. Otherwise the view keeps its current
            // image.
            store.imageContent.images["backgroundImage"]?.loadAs(Imager.sallingStore, binding.imageStore)

            binding.btnCallUs.setOnClickListener {
                doMakeCallWithPermissionCheck(store.metaContent.data.phone)
            }
            binding.btnWriteUs.setOnClickListener {
                val storeId = scratchpad.currentStoreId
                CSAnalytics.logEvent(CSStoreWriteUsOpenedEvent(storeId))
                App.sendEmail(store.metaContent.data.email)
            }

            binding.viewHoursRoot.removeAllViews()

            for (d in store.metaContent.data.dates)
            {
                binding.viewHoursRoot.addView(WorkDayItem(binding.viewHoursRoot.context).apply { setDay(d) })
            }

        } catch (t : Throwable) {
            // Any failure, such as missing metadata, is only logged, and the screen may be left
            // partly filled.
            Log.e("StoreDetailsFragment", "Failed to render store", t)
        }
    }

    /**
     * Runs only once CALL_PHONE is granted. The analytics event is logged before the call is
     * placed.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    fun doMakeCall(phone: String) {
        val storeId = scratchpad.currentStoreId
        CSAnalytics.logEvent(CSStoreCallUsOpenedEvent(storeId))
        makeCall(phone)
    }

    private fun navigateTo(store: SallingStore) {
        try {
            val storeId = scratchpad.currentStoreId
            CSAnalytics.logEvent(CSStoreDirectionsOpenedEvent(storeId))
            // Newlines become spaces so a multi-line address forms one query. For example, "Main
            // St 1\n8000 City" becomes "Main St 1 8000 City".
            val gmmIntentUri = Uri.parse("google.navigation:q=" + store.metaContent.data.address.replace("\n", " "))
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // The intent is restricted to this maps package. If the package is missing,
            // `startActivity` throws, and the catch below shows a toast.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)

        } catch (t: Throwable) {
            Toast.makeText(App.self, R.string.Stores_NoGMapsAvailable, Toast.LENGTH_SHORT).show()
        }
    }
}
