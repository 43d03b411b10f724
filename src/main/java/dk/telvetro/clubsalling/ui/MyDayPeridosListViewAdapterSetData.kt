package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.SallingStore

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the captured data to setDataWorker
internal fun MyDayPeridosListView.Adapter.setDataWork(
    periods: List<MyDayPeriod>,
    benefits: List<HeimdalBenefitPeriod>,
    stores: List<SallingStore>,
    infocards: List<HeimdalInfoCard>,
    brands: BrandsContainer,
    surprise: HeimdalSurprise?,
    events: List<HeimdalEvent>,
    brandCards: List<HeimdalBrandCard>
): suspend CoroutineScope.() -> Unit = {
    setDataWorker(
        periods,
        benefits,
        stores,
        infocards,
        brands,
        surprise,
        events,
        brandCards
    )
}
