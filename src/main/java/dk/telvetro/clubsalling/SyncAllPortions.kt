package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.MyDayStateChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.syncAllPortions(
    silentMode: Boolean,

    onSyncDataPortionChanged: suspend () -> Unit,
) {
    // Every portion starts before any is awaited, so all run concurrently and the callback may
    // fire from several at once.
    val p0 = async {
        syncFeatures(onSyncDataPortionChanged)
    }

    val p3 = async {
        syncInfoCards(onSyncDataPortionChanged)
    }

    val ps = async {
        syncPeriodsPortion(onSyncDataPortionChanged)
    }

    val p1 = async {
        syncBenefits(onSyncDataPortionChanged)
    }

    val p5 = async {
        syncEvents(onSyncDataPortionChanged)
    }

    val p6 = async {
        syncSurprises(onSyncDataPortionChanged)
    }

    val p2 = async {
        syncStores(onSyncDataPortionChanged)
    }

    val p7 = async {
        syncGeneralContent(onSyncDataPortionChanged)
    }

    val p8 = async {
        syncBrandCardsPortion(onSyncDataPortionChanged)
    }

    // All portions are already running, so await order only ensures everything finishes before the
    // event.
    p0.await()
    ps.await()
    p1.await()
    p2.await()
    p3.await()
    p5.await()
    p6.await()
    p7.await()
    p8.await()

    // Silent mode skips the state-change event.
    if (!silentMode) {
        App.postEvent(MyDayStateChangedEvent())
    }
}
