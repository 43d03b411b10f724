/*
 * Forwards the full My Day data set, or an unexpected error, to attached MyDayPeriodsPresenterView
 * instances and queues each delivery as a command. onMyPeriodsLoaded packs all nine arguments into
 * one command, so a view that attaches later gets the whole set in a single callback rather than
 * piece by piece. Both overrides call beforeApply, then the method on every view in mViews, then
 * afterApply. Both use OneExecutionStateStrategy.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.SallingStore

class `MyDayPeriodsPresenterView$$State` : MvpViewState<MyDayPeriodsPresenterView>(), MyDayPeriodsPresenterView {
    /**
     * Holds the loaded lists and the two nullable values as passed, so apply() replays them in the
     * same argument order as the interface method.
     */
    inner class OnMyPeriodsLoadedCommand(
            val beneits: List<HeimdalBenefitPeriod>,
            val periods: List<MyDayPeriod>,
            val currentBooking: MyDay?,
            val stores: List<SallingStore>,
            val infocards: List<HeimdalInfoCard>,
            val brands: BrandsContainer,
            val load: HeimdalSurprise?,
            val events: List<HeimdalEvent>,
            val brandCards: List<HeimdalBrandCard>
    ) : ViewCommand<MyDayPeriodsPresenterView>("onMyPeriodsLoaded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyDayPeriodsPresenterView) {
            view.onMyPeriodsLoaded(beneits, periods, currentBooking, stores, infocards, brands, load, events, brandCards)
        }
    }

    override fun onMyPeriodsLoaded(
            beneits: List<HeimdalBenefitPeriod>,
            periods: List<MyDayPeriod>,
            currentBooking: MyDay?,
            stores: List<SallingStore>,
            infocards: List<HeimdalInfoCard>,
            brands: BrandsContainer,
            load: HeimdalSurprise?,
            events: List<HeimdalEvent>,
            brandCards: List<HeimdalBrandCard>
    ) {
        val command = OnMyPeriodsLoadedCommand(beneits, periods, currentBooking, stores, infocards, brands, load, events, brandCards)
        mViewCommands.beforeApply(command)

        // An empty view set skips afterApply, leaving the command queued for one delivery to the
        // next attached view.
        if (mViews.isNullOrEmpty())
            return

        for (view: MyDayPeriodsPresenterView in mViews) {
            view.onMyPeriodsLoaded(beneits, periods, currentBooking, stores, infocards, brands, load, events, brandCards)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnMyPeridosPresenterUnexpectedErrorCommand(val t: Throwable) : ViewCommand<MyDayPeriodsPresenterView>("onMyPeridosPresenterUnexpectedError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyDayPeriodsPresenterView) {
            view.onMyPeridosPresenterUnexpectedError(t)
        }
    }

    /**
     * Errors go through the same queue, so an error raised while no view is attached is still
     * shown once on attach.
     */
    override fun onMyPeridosPresenterUnexpectedError(t: Throwable) {
        val command = OnMyPeridosPresenterUnexpectedErrorCommand(t)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view: MyDayPeriodsPresenterView in mViews) {
            view.onMyPeridosPresenterUnexpectedError(t)
        }

        mViewCommands.afterApply(command)
    }
}
