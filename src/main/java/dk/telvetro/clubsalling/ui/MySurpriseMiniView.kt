/*
 * Card showing one surprise: setSurprise stores it and renders the header image, title, subtitle
 * and button text from its content. Game-reward surprises also show a punch-hole grid built from
 * the surprise and a badge whose text comes from the shared content container, chosen by
 * activation state. Clicks on the card or its info button reach onInfoCardClick only after a
 * surprise has been set.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.databinding.ViewListitemMysurpriseMinicardBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class MySurpriseMiniView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Inflated with attach set to true, so the card layout becomes this frame's child.
     */
    private val binding = ViewListitemMysurpriseMinicardBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private var mySurprise: MySurprise? = null

    var onInfoCardClick: (MySurprise) -> Unit = {}

    init {
        binding.btnShowMoreInfo.onClick {
            mySurprise?.let { onInfoCardClick.invoke(it) }
        }
        onClick { mySurprise?.let { onInfoCardClick.invoke(it) } }
    }

    fun setSurprise(surprise: MySurprise) {
        mySurprise = surprise
        render()
    }

    /**
     * Wrapped in runCatching, so a failure partway leaves earlier fields updated and later ones
     * untouched, with the error dropped.
     */
    private fun render() = runCatching {
        mySurprise?.let {
            val content = GeneralContentContainer.load()

            it.imageContent.images["headerImage"]?.loadAs(
                Imager.surpriseBackgroundImage,
                binding.imageCardBg
            )

            binding.textTitle.text = it.textContent.getContentString("S800_Title")
            binding.textSubtitle.text = it.textContent.getContentString("S800_CallToActionText")
            // Hidden first and shown again only in the game-reward branch, so a reused card does
            // not keep a badge from an earlier surprise.
            binding.textBadge.visibility = View.INVISIBLE
            binding.punchHolesRoot.visibility = if (it.isGameReward) View.VISIBLE else View.GONE
            if (it.isGameReward) {
                binding.punchHolesGrid.holesConfiguration = HolesConfiguration.createFromMySurprise(it)
                binding.btnShowMoreInfo.setText(R.string.read_more)
                binding.textBadge.visibility = View.VISIBLE
                if (it.activated)
                    binding.textBadge.setPrimaryText(content.content.mySurprise.textContent.getContentString("MySurprise_S803_ActivatedText"))
                else if (!it.activated)
                    binding.textBadge.setPrimaryText(content.content.mySurprise.textContent.getContentString("MySurprise_S03_GiftText"))
            } else {
                if (it.activated)
                    binding.btnShowMoreInfo.text =
                        it.textContent.getContentString("S800_Button_Activated")
                else
                    binding.btnShowMoreInfo.text =
                        it.textContent.getContentString("S800_Button")
            }
        }
    }

}
