/*
 * Defines the period screen's callbacks: one that receives everything loaded at once, and one for
 * unexpected errors; the interface annotation makes both one-execution.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.SallingStore

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface MyDayPeriodsPresenterView : MvpView {
    /**
     * currentBooking and load may be null, while brands and every list are non-null, so
     * implementations must handle a null currentBooking or load.
     */
    fun onMyPeriodsLoaded(
            beneits: List<HeimdalBenefitPeriod>,
            periods: List<MyDayPeriod>,
            currentBooking: MyDay?,
            stores: List<SallingStore>,
            infocards: List<HeimdalInfoCard>,
            brands: BrandsContainer,
            load: HeimdalSurprise?,
            events: List<HeimdalEvent>,
            brandCards: List<HeimdalBrandCard>
    )

    fun onMyPeridosPresenterUnexpectedError(t: Throwable)
}
