/*
 * Compound view that inflates the half-size info card layout into itself, fills it from a
 * HeimdalInfoCard and forwards taps on the card to a listener.
 */
package components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.databinding.ViewHalfInfocardBinding

class HalfTypeInfocardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ViewHalfInfocardBinding = ViewHalfInfocardBinding.inflate(LayoutInflater.from(context), this, true)
    private var onCardClickListener: OnCardClickListener? = null

    fun setData(card: HeimdalInfoCard) {
        (card.imageContent.images["backgroundImage"])?.let {
            it.loadAs(Imager.infoCardBackground, binding.imageHalfInfoCardBg)
        }
        // Title and subtitle come from fixed content keys.
        binding.textHalfInfoCardTitle.text = card.textContent.getContentString("S02_Title")
        binding.textHalfInfoCardSubtitle.text = card.textContent.getContentString("S02_Subtitle")
        // The listener is read at tap time, so it may be set before or after setData.
        binding.frontHalfInfoCardRoot.setOnClickListener { onCardClickListener?.onCardClicked(card) }
    }

    fun setOnCardClickListener(listener: OnCardClickListener) {
        onCardClickListener = listener
    }
}
