/*
 * Span that replaces a text run's typeface in both measuring and drawing, so the width laid out
 * matches what is painted.
 */
package components

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val customTypeface: Typeface) : MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, customTypeface)
    }

    override fun updateDrawState(paint: TextPaint) {
        applyCustomTypeFace(paint, customTypeface)
    }

    // Simulates bold/italic styles requested by the paint that the new typeface lacks
    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        // A paint with no typeface counts as style 0, so nothing is faked.
        val oldStyle = paint.typeface?.style ?: 0
        // Old style minus new: old BOLD_ITALIC (3) with a BOLD (1) typeface gives 2, so only
        // italic is faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
