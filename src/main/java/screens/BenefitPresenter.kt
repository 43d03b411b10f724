/*
 * Runs benefit consume and deactivate requests on a background thread and reports success or
 * failure to the view through SGUI. Both operations report success with onBenefitConsumed.
 * Separately, a Handler drives a one-second countdown: attaching a view schedules message 1, each
 * handled message calls the view and schedules the next, and detaching removes the pending message
 * so the chain stops.
 */
package screens

import android.os.Handler
import android.os.Message

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.HeimdalBenefit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.doAsync

@InjectViewState
class BenefitPresenter : MvpPresenter<BenefitPresenterView>(), Handler.Callback {


    /**
     * The Handler uses the looper of the thread that constructs the presenter and routes its
     * messages to handleMessage.
     */
    val handler = Handler(this)


    override fun attachView(view: BenefitPresenterView?) {
        super.attachView(view)

        // The first countdown tick arrives one second after a view attaches.
        handler.sendEmptyMessageDelayed(1, 1000)

    }

    override fun detachView(view: BenefitPresenterView?) {

        // Pending ticks are removed before detaching, so no tick is delivered after the view
        // leaves.
        handler.removeMessages(1)
        super.detachView(view)
    }


    /**
     * Consumes the benefit in the background and notifies the view on the UI thread.
     */
    fun consume(benefit: HeimdalBenefit, storeId: String?) {

        // The first lambda is doAsync's exception handler, so anything thrown in the task, for
        // example by consumeBenefit, reaches the view as an error.
        doAsync({
            onConsumptionErrorcallback(it)
        }, {

            val period = benefit.findPeriod()

            // Without a period, nothing is consumed and the view gets the error callback.
            if (period != null) {
                AccountManager.consumeBenefit(period.id, benefit.id, storeId)

                // If the analytics call below throws, the view has already been told of success
                // and then also receives the error callback.
                GlobalScope.launch(SGUI) { viewState.onBenefitConsumed(benefit.id) }

                CSGoogleAnalytics.sendMyBenefitActivateCouponFromListEvent(benefit)

            } else onConsumptionErrorcallback(IllegalStateException("No period for benefit ${benefit.id}"))
        })
    }


    fun deactivate(benefit: HeimdalBenefit) {

        doAsync({
            onConsumptionErrorcallback(it)
        }, {

            val period = benefit.findPeriod()

            if (period != null) {
                AccountManager.deactivateBenefit(period.id, benefit.id)

                // Deactivation is reported through the same success callback as consumption.
                GlobalScope.launch(SGUI) { viewState.onBenefitConsumed(benefit.id) }

                CSGoogleAnalytics.sendMyBenefitDeactivateCouponFromListEvent(benefit)
            } else onConsumptionErrorcallback(IllegalStateException("No period for benefit ${benefit.id}"))
        })
    }

    /**
     * Launching on SGUI keeps the view call off the background thread that raised the error.
     */
    private fun onConsumptionErrorcallback(it: Throwable) {
        GlobalScope.launch(SGUI) {
            viewState.onBenefitConsumptionError(it)
        }
    }


    /**
     * Each call restarts the single self-rescheduling chain of message 1. removeMessages in detachView
     * stops it.
     */
    fun countdownUsedBenefit(benefit: HeimdalBenefit) {
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                viewState.onUsedBenefitCountdown()
                // Rescheduling here keeps a tick every second until detachView or
                // countdownUsedBenefit removes the pending message; returning true marks the
                // message as handled.
                handler.sendEmptyMessageDelayed(1, 1000)
                return true
            }
            else -> return false
        }
    }
}
