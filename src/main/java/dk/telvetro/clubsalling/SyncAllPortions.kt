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
        syncP0(onSyncDataPortionChanged)
    }

    val p3 = async {
        syncP3(onSyncDataPortionChanged)
    }

    val ps = async {
        syncPeriodsPortion(onSyncDataPortionChanged)
    }

    val p1 = async {
        syncP1(onSyncDataPortionChanged)
    }

    val p5 = async {
        syncP5(onSyncDataPortionChanged)
    }

    val p6 = async {
        syncP6(onSyncDataPortionChanged)
    }

    val p2 = async {
        syncP2(onSyncDataPortionChanged)
    }

    val p7 = async {
        syncP7(onSyncDataPortionChanged)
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
