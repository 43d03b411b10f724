package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A relative layout as high as it is wide; its children are measured against that square.
 */
class SquareRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
