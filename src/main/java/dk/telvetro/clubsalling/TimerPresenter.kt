/*
 * Runs a repeating tick on a Handler: startTimer queues message 1, each handled tick calls the
 * view's onTimerTick and queues the next after tickIntervalMs, and stopTimer or destroyView
 * removes the pending message.
 */
package dk.telvetro.clubsalling

import android.os.Handler
import android.os.Message

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import logic.TimerPresenterView

@InjectViewState
class TimerPresenter: MvpPresenter<TimerPresenterView>(), Handler.Callback {

    private val handler = Handler(this)
    private var tickIntervalMs: Long = 1000

    fun startTimer(tickIntervalMs: Long = 1000) {
        this.tickIntervalMs = tickIntervalMs
        // Clears any queued tick so a restart never leaves two tick chains running.
        stopTimer()

        handler.sendEmptyMessageDelayed(1, tickIntervalMs)
    }

    fun stopTimer() {
        handler.removeMessages(1)
    }

    override fun destroyView(view: TimerPresenterView?) {
        stopTimer()
        super.destroyView(view)
    }

    override fun handleMessage(msg: Message): Boolean {

        if (msg.what == 1) {
            viewState.onTimerTick()

            handler.sendEmptyMessageDelayed(1, tickIntervalMs)
        }

        return true
    }
}
