/*
 * A card view for one HeimdalEvent. setEvent stores the event and calls render, which loads the
 * background image and fills the subtitle and title from the event's text content. A click
 * anywhere on the view passes the stored event to onCardClick. Until an event is set, clicks do
 * nothing.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.databinding.ViewListitemEventMinicardBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class EventMiniView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewListitemEventMinicardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigning this directly does not redraw the card; setEvent also calls render.
     */
    var myEvent: HeimdalEvent? = null
    var onCardClick: (HeimdalEvent) -> Unit = { }

    init {
        this.onClick {
            myEvent?.let { onCardClick.invoke(it) }
        }
    }

    fun setEvent(e: HeimdalEvent) {
        myEvent = e
        render()
    }

    /**
     * If the images map has no "backgroundImage" entry, no load happens and the view keeps its
     * previous image, which matters when the card is reused.
     */
    fun render() {
        try {
            myEvent?.apply {
                (this.imageContent.images["backgroundImage"])?.let { image ->
                    image.loadAs(Imager.eventCardImage, binding.imageCardBg)
                }
                // If the image or a text lookup throws, the remaining fields are skipped and the
                // card texts are cleared.
                binding.textSubtitle.text = this.textContent.getContentString("S106_events_callToActionTxt")
                binding.textTitle.text = this.textContent.getContentString("S106_events_titleTxt")
            }
        } catch (ex: Throwable) {
            // Missing or malformed event content leaves the card texts empty
            Log.w("EventMiniView", "Could not render event", ex)
            binding.textSubtitle.text = ""
            binding.textTitle.text = ""
        }
    }


}
