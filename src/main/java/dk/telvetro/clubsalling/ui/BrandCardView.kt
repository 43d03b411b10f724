/*
 * A frame view that inflates the mini card layout into itself, holds one brand card and draws its
 * background image, title and subtitle from that card. setEvent stores the card and then renders
 * it. The click handler set up at construction reads the stored card at tap time and passes it to
 * onCardClick, so taps do nothing until a card has been set.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dk.telvetro.clubsalling.ImageCut
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalImage
import dk.telvetro.clubsalling.databinding.ViewListitemEventMinicardBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class BrandCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewListitemEventMinicardBinding.inflate(LayoutInflater.from(context), this, true)
    var myBrandCard: HeimdalBrandCard? = null
    var onCardClick: (HeimdalBrandCard) -> Unit = {}

    init {
        this.onClick {
            val brandCard = myBrandCard ?: return@onClick
            onCardClick(brandCard)
        }
    }

    fun setEvent(event: HeimdalBrandCard) {
        this.myBrandCard = event
        render()
    }

    fun render() {
        val brandCard = myBrandCard ?: return

        // Any exception from image loading or text lookup is swallowed, so a failure can leave
        // some fields showing the new card and later ones showing the previous card.
        try {
            // The background image is optional; without it the image view keeps whatever it showed
            // before.
            val image: HeimdalImage? = brandCard.imageContent.images["backgroundImage"]
            if (image != null) {
                val imageCut: ImageCut = Imager.brandCardImage
                image.loadAs(imageCut, binding.imageCardBg)
            }

            val textContent = brandCard.textContent
            binding.textSubtitle.text = textContent.getContentString("S106_brands_callToActionTxt")
            binding.textTitle.text = textContent.getContentString("S106_brands_titleTxt")
        } catch (e: Throwable) {
            // Rendering errors are ignored
        }
    }

}
