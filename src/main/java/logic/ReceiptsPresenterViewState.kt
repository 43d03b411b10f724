/*
 * Relays receipt results from a presenter to every attached ReceiptsPresenterView and records each
 * call as a command in mViewCommands. Each callback wraps its arguments in a command and registers
 * it with beforeApply. It then calls all attached views directly and finishes with afterApply.
 */
package logic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import dk.telvetro.clubsalling.data.Receipt

class `ReceiptsPresenterView$$State`: MvpViewState<ReceiptsPresenterView>(), ReceiptsPresenterView {
    override fun onReceiptsLoaded(receipts: List<Receipt>) {
        val command: `ReceiptsPresenterView$$State`.OnReceiptsLoadedCommand = OnReceiptsLoadedCommand(receipts)
        mViewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so the command queued by
        // beforeApply stays pending for the library to replay to the next view that attaches.
        if (mViews.isNullOrEmpty()) {
            return
        }
        var views = mViews.iterator()
        while (views.hasNext()) {
            val view: MvpView = views.next()
            (view as ReceiptsPresenterView).onReceiptsLoaded(receipts)
        }
        mViewCommands.afterApply(command)
    }

    override fun onReceiptsError(err: Throwable) {
        val command: `ReceiptsPresenterView$$State`.OnReceiptsErrorCommand = OnReceiptsErrorCommand(err)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        var views = mViews.iterator()
        while (views.hasNext()) {
            val view: MvpView = views.next()
            (view as ReceiptsPresenterView).onReceiptsError(err)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries the loaded list so that apply can replay a pending load to a view attached later.
     */
    inner class OnReceiptsLoadedCommand(val receipts:List<Receipt>): ViewCommand<ReceiptsPresenterView>("onReceiptsLoaded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReceiptsPresenterView) {
            view.onReceiptsLoaded(this.receipts)
        }
    }

    inner class OnReceiptsErrorCommand(val err: Throwable): ViewCommand<ReceiptsPresenterView>("onReceiptsError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReceiptsPresenterView) {
            view.onReceiptsError(err)
        }
    }
}
