/*
 * Shrinks and fades each item of a discrete scroll view as it moves away from the centred
 * position, scaling it around its own centre.
 */
package dk.telvetro.clubsalling.ui

import android.view.View
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import com.yarolegovich.discretescrollview.transform.Pivot
import kotlin.math.abs

class ScaleAndAlphaTransformer : DiscreteScrollItemTransformer {
    override fun transformItem(item: View, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)

        val scale = 1f - abs(position)

        val targetScale = minScale + maxMinDiff * scale
        item.scaleX = targetScale
        item.scaleY = targetScale
        // Alpha rises linearly with scale: at position 0.5, scale is 0.5, targetScale is 0.8 + 0.2
        // × 0.5 = 0.9, and alpha is 0.4 + 0.1 / 0.2 × 0.6 = 0.7.
        item.alpha = minAlpha + (targetScale - minScale) / (1f - minScale) * (1f - minAlpha)
    }


    private val pivotX = Pivot.X.CENTER.create()
    private val pivotY = Pivot.Y.CENTER.create()

    /**
     * Scale value applied to the item when it is placed in a distant position
     */
    private val minScale = 0.8f
    private val maxMinDiff = 0.2f
    private val minAlpha = 0.4f
}
