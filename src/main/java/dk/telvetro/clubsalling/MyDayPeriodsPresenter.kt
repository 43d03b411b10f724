/*
 * Loads the My Day data off the main thread and hands it to the view in one onMyPeriodsLoaded
 * call: benefit periods, period table, day, stores, info cards, brands, surprise, events and brand
 * cards. The presenter registers with App for its @Subscribe handlers when its first view attaches
 * and unregisters in onDestroy. A DeveloperItemsDataChangedEvent triggers a reload without sync.
 * loadMyPeriods always sends the locally loaded data first. When asked, it then runs
 * AccountManager.sync and sends the data again, with loadInProgress keeping overlapping requests
 * from starting a second sync.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import dk.telvetro.clubsalling.data.AppFeaturesChangedEvent
import dk.telvetro.clubsalling.data.BrandCardsContainer
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import dk.telvetro.clubsalling.data.EventsContainer
import dk.telvetro.clubsalling.data.InfoCardsContainer
import dk.telvetro.clubsalling.data.MyDayStateChangedEvent
import dk.telvetro.clubsalling.data.StoresContainer
import dk.telvetro.clubsalling.data.SurpriseContainer
import logic.MyDayPeriodsPresenterView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@InjectViewState
class MyDayPeriodsPresenter : MvpPresenter<MyDayPeriodsPresenterView>() {
    /**
     * Guards the sync branch of loadMyPeriods: compareAndSet sets it when a sync starts, and it is
     * cleared after AccountManager.sync returns or in onMyPeriodsUnexpectedExceptionAsync.
     */
    val loadInProgress = AtomicBoolean(false)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Subscribing here, not on every view attach, gives one registration per presenter life,
        // matched by the unsubscribe in onDestroy.
        App.subscribe(this)
    }

    override fun onDestroy() {
        App.unsubscribe(this)

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevSettingxChangedEvent(event: DeveloperItemsDataChangedEvent) {
        // Developer settings changes only reload from the local containers and never start a sync.
        loadMyPeriods(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevSettingxChangedEvent(event: MyDayStateChangedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppFeaturesChanged(event: AppFeaturesChangedEvent) {
    }

    /**
     * Awaits AccountManager.syncBrandsAsync before loading, so the view gets data read after the
     * brand sync; it does not use loadInProgress, so it can overlap a loadMyPeriods sync.
     */
    fun syncBrands() {
        GlobalScope.launch(SGIO) {
            AccountManager.syncBrandsAsync()
            val brands = BrandsContainer.load()
            val myDayPeriods = AccountManager.myBenefits().periods
            val mydayTable = AccountManager.mydayPeriods()
            val myday = AccountManager.myday()
            val stores = StoresContainer.load().stroes

            val infoCards = InfoCardsContainer.load().cards
            val surprise = SurpriseContainer.load().surprise

            val events = EventsContainer.load().events

            val brandCards = BrandCardsContainer.load().cards

            // The view is only called on SGUI, after every load has finished in the SGIO context.
            withContext(SGUI) {
                viewState.onMyPeriodsLoaded(myDayPeriods, mydayTable, myday, stores, infoCards, brands, surprise, events, brandCards)
            }
        }
    }

    /**
     * Two calls with true in quick succession launch two local loads but only one sync, since the
     * second call finds the flag set, so the view receives onMyPeriodsLoaded three times.
     */
    fun loadMyPeriods(withSync: Boolean = false) {
        GlobalScope.launch(SGIO) {
            val brands = BrandsContainer.load()
            val myDayPeriods = AccountManager.myBenefits().periods
            val mydayTable = AccountManager.mydayPeriods()
            val myday = AccountManager.myday()
            val stores = StoresContainer.load().stroes

            val infoCards = InfoCardsContainer.load().cards
            val surprise = SurpriseContainer.load().surprise

            val events = EventsContainer.load().events

            val brandCards = BrandCardsContainer.load().cards

            withContext(SGUI) {
                viewState.onMyPeriodsLoaded(myDayPeriods, mydayTable, myday, stores, infoCards, brands, surprise, events, brandCards)
            }
        }

        // The local load is already launched, so returning here still updates the view.
        if (!withSync) return

        // Only one sync runs at a time; the flag is cleared when it finishes or fails
        if (loadInProgress.compareAndSet(false, true))
            doAsync({ onMyPeriodsUnexpectedExceptionAsync(it) }, {
                GlobalScope.launch(SGIO) {
                    // The block given to sync repeats the same loads and view update as the local
                    // load above, giving the view its second update.
                    AccountManager.sync {
                        val brands = BrandsContainer.load()
                        val myDayPeriods = AccountManager.myBenefits().periods
                        val mydayTable = AccountManager.mydayPeriods()
                        val myday = AccountManager.myday()
                        val stores = StoresContainer.load().stroes

                        val infoCards = InfoCardsContainer.load().cards
                        val surprise = SurpriseContainer.load().surprise

                        val events = EventsContainer.load().events

                        val brandCards = BrandCardsContainer.load().cards

                        withContext(SGUI) {
                            viewState.onMyPeriodsLoaded(myDayPeriods, mydayTable, myday, stores, infoCards, brands, surprise, events, brandCards)
                        }
                    }

                    withContext(SGUI) {
                        // Until this runs, every withSync request skips the sync branch and gets
                        // only the local reload.
                        loadInProgress.set(false)
                    }
                }
            })
    }

    /**
     * Clears the flag first so a later request can start a sync again, then reports the throwable
     * to the view on SGUI.
     */
    private fun onMyPeriodsUnexpectedExceptionAsync(t: Throwable) {
        loadInProgress.set(false)

        t.printStackTrace()
        GlobalScope.launch(SGUI) {
            viewState.onMyPeridosPresenterUnexpectedError(t)
        }
    }
}
