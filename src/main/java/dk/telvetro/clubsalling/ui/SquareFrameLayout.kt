package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame layout as high as it is wide; its children are measured against that square.
 */
class SquareFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
