/*
 * Routes booking outcomes, completed or cancelled days and their errors, to attached
 * MyDayBookingsPresenterView instances through queued commands. All four overrides follow one
 * order: build a command holding the argument, register it with mViewCommands.beforeApply, call
 * the method on each view in mViews, then call afterApply. Each command's apply() makes the same
 * single-view call, which the queue uses to replay it. All commands use OneExecutionStateStrategy,
 * so a replayed command is removed afterwards.
 */
package logic

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import dk.telvetro.clubsalling.data.MyDay

class `MyDayBookingsPresenterView$$State` : MvpViewState<MyDayBookingsPresenterView>(), MyDayBookingsPresenterView {
    inner class OnBookingCompletedCommand(val day: MyDay) : ViewCommand<MyDayBookingsPresenterView>("onBookingCompleted", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyDayBookingsPresenterView) {
            view.onBookingCompleted(day)
        }
    }

    override fun onBookingCompleted(day: MyDay) {
        val command = OnBookingCompletedCommand(day)
        mViewCommands.beforeApply(command)

        // Skipping afterApply when no view is attached keeps the command queued; e.g. a booking
        // completed while no view is attached is shown once to the next attached view.
        if (mViews.isNullOrEmpty())
            return

        for (view: MyDayBookingsPresenterView in mViews) {
            view.onBookingCompleted(day)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnBookingErrorCommand(val t: Throwable) : ViewCommand<MyDayBookingsPresenterView>("onBookingError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyDayBookingsPresenterView) {
            view.onBookingError(t)
        }
    }

    override fun onBookingError(t: Throwable) {
        val command = OnBookingErrorCommand(t)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view: MyDayBookingsPresenterView in mViews) {
            view.onBookingError(t)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Cancellation uses its own command and tag, so a pending cancellation and a pending
     * completion are queued as separate entries and both replay, in call order.
     */
    inner class OnBookingCancelledCommand(val day: MyDay) : ViewCommand<MyDayBookingsPresenterView>("onBookingCancelled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyDayBookingsPresenterView) {
            view.onBookingCancelled(day)
        }
    }

    override fun onBookingCancelled(day: MyDay) {
        val command = OnBookingCancelledCommand(day)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view: MyDayBookingsPresenterView in mViews) {
            view.onBookingCancelled(day)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnBookingCancellationErrorCommand(val t: Throwable) : ViewCommand<MyDayBookingsPresenterView>("onBookingCancellationError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyDayBookingsPresenterView) {
            view.onBookingCancellationError(t)
        }
    }

    override fun onBookingCancellationError(t: Throwable) {
        val command = OnBookingCancellationErrorCommand(t)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        for (view: MyDayBookingsPresenterView in mViews) {
            view.onBookingCancellationError(t)
        }

        mViewCommands.afterApply(command)
    }
}
