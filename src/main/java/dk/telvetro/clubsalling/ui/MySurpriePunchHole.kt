/*
 * Image view that stretches its drawable to its bounds and shows one of four punch-hole drawables
 * chosen by holeType, redrawing on each assignment.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ext.px

class MySurpriePunchHole @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        layoutParams = ViewGroup.LayoutParams(
            24.px,
            24.px
        )
    }

    /**
     * The initial Empty value does not pass through the setter, so no drawable is shown until
     * holeType is assigned at least once.
     */
    var holeType: HoleType = HoleType.Empty
        set(value) {
            field = value
            renderHole()
        }

    private fun renderHole() {
        // Any exception from loading the drawable is caught and discarded.
        runCatching {
            setImageResource(
                when (holeType) {
                    HoleType.Empty -> R.drawable.ic_punch_hole_empty
                    HoleType.Filled -> R.drawable.ic_punch_hole_filled
                    HoleType.GiftEnabled -> R.drawable.ic_punch_gift_enabled
                    HoleType.GiftDisabled -> R.drawable.ic_punch_guft_disabled
                }
            )
        }
    }
}
