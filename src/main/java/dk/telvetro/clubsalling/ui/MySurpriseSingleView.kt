/*
 * Shows one surprise as a large card. setSurprise stores the item, and render fills the header
 * image, title, call-to-action text, badge and button label from the item's content keys. The
 * badge and button text depend on the activated flag, and the badge text comes from the shared
 * general content. Clicks on the card root or the info button both pass the current surprise to
 * onInfoCardClick, and do nothing until a surprise is set.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.databinding.ViewListitemMysurpriseBigcardBinding
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Locale

class MySurpriseSingleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewListitemMysurpriseBigcardBinding.inflate(LayoutInflater.from(context), this, true)

    var mySurprise: MySurprise? = null

    /**
     * Defaults to a no-op and is read at click time, so it can be assigned after the view is
     * built.
     */
    var onInfoCardClick: (MySurprise) -> Unit = {}

    init {
        binding.btnShowMoreInfo.onClick { mySurprise?.let { onInfoCardClick(it) } }
        binding.mySurpriseSingleCardRoot.onClick { mySurprise?.let { onInfoCardClick(it) } }
    }

    fun setSurprise(surprise: MySurprise) {
        mySurprise = surprise
        render()
    }

    private fun render() {
        mySurprise?.let { ms ->
            runCatching {
                val imageUrl =
                    ms.imageContent.images["headerImage"]
                // With no headerImage entry nothing is loaded, and the previous background image
                // stays.
                imageUrl?.loadAs(Imager.surpriseBackgroundImage, binding.imageCardBg)

                binding.textTitle.text =
                    ms.textContent.getContentString("S800_Title")
                binding.textSubtitle.text =
                    ms.textContent.getContentString("S800_CallToActionText")

                if (ms.activated) {
                    binding.textBadge.visibility = View.VISIBLE
                    binding.textBadge.primaryText =
                        GeneralContentContainer.load().content.mySurprise.textContent.getContentString(
                            "MySurprise_S803_ActivatedText"
                        ).uppercase(Locale.getDefault())
                    binding.btnShowMoreInfo.text =
                        ms.textContent.getContentString("S800_Button_Activated")
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space, so the layout does not
                    // shift between the two states.
                    binding.textBadge.visibility = View.INVISIBLE
                    binding.btnShowMoreInfo.text =
                        ms.textContent.getContentString("S800_Button")
                }
            }
        }
    }
}
