/*
 * Starts nine data-portion syncs concurrently in the receiver scope, each reporting through the
 * same change callback, then awaits all of them before optionally posting a state-changed event.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.MyDayStateChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.syncAllPortions(
    silentMode: Boolean,

    onSyncDataPortionChanged: suspend () -> Unit,
) {
    val features = async {
        syncFeatures(onSyncDataPortionChanged)
    }

    val infoCards = async {
        syncInfoCards(onSyncDataPortionChanged)
    }

    val periods = async {
        syncPeriodsPortion(onSyncDataPortionChanged)
    }

    val benefits = async {
        syncBenefits(onSyncDataPortionChanged)
    }

    val events = async {
        syncEvents(onSyncDataPortionChanged)
    }

    val surprises = async {
        syncSurprises(onSyncDataPortionChanged)
    }

    val stores = async {
        syncStores(onSyncDataPortionChanged)
    }

    val generalContent = async {
        syncGeneralContent(onSyncDataPortionChanged)
    }

    val brandCards = async {
        syncBrandCardsPortion(onSyncDataPortionChanged)
    }

    // Every portion is already running, so this order only decides which result is waited on
    // first, not the order in which they complete.
    features.await()
    periods.await()
    benefits.await()
    stores.await()
    infoCards.await()
    events.await()
    surprises.await()
    generalContent.await()
    brandCards.await()

    // Silent mode suppresses the single event, which is posted only after all portions finish.
    if (!silentMode) {
        App.postEvent(MyDayStateChangedEvent())
    }
}
