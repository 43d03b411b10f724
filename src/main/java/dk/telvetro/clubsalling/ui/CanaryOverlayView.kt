/*
 * A FrameLayout overlay shows a canary LED only for canary users. It subscribes to the app event
 * bus while attached to a window. On attach and on each CanaryStatusChangedEvent, it reads
 * AppSettings.isCanaryUser and sets the LED's visibility.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.data.CanaryStatusChangedEvent
import dk.telvetro.clubsalling.databinding.ComponentCanaryOverlayBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CanaryOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentCanaryOverlayBinding = ComponentCanaryOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes while attached so later status events update the LED.
        App.subscribe(this)
        // A blank event applies the current setting at once, because events posted before
        // attaching were not received.
        onCanaryStatusChanged(CanaryStatusChangedEvent())
    }

    override fun onDetachedFromWindow() {
        // Unsubscribing on detach keeps the bus from delivering events to a view that has left the
        // window.
        App.unsubscribe(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCanaryStatusChanged(event: CanaryStatusChangedEvent) {
        // INVISIBLE rather than GONE keeps the LED's layout space, so the overlay does not resize
        // when the status flips.
        binding.canaryLed.visibility = if (AppSettings.isCanaryUser) View.VISIBLE else View.INVISIBLE
    }
}
