/*
 * Makes a relative layout whose height follows its width times a ratio from the attributes.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import dk.telvetro.clubsalling.R

/**
 * A relative layout whose height is its width times the ratio attr (1 when not given).
 */
class RatioRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val ratio: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout, defStyleAttr, 0)
        // A ratio of 1 makes it square; 0.5 makes it half as high as it is wide.
        ratio = a.getFloat(R.styleable.RatioRelativeLayout_ratio, 1f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Taken from the width spec's size: width 400 and ratio 0.5 give an exact height of 200,
        // and a width spec of size 0 gives height 0.
        val height = (MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
