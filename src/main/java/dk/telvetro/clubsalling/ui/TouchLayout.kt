/*
 * Gives one optional listener the first look at every touch event reaching this FrameLayout,
 * before the children see it. If the listener consumes an event, the children never receive it.
 * Otherwise normal dispatch runs.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class TouchLayout(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private var touchListener: View.OnTouchListener? = null

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // With no listener set, the safe call yields null, which is not true, so normal dispatch
        // runs.
        if (touchListener?.onTouch(this, e) == true) {
            return true
        } else {
            val result = super.dispatchTouchEvent(e)
            // A down event is always claimed so the following events of the gesture arrive here
            if (result || e.action == MotionEvent.ACTION_DOWN) {
                return true
            }
            return false
        }
    }

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    fun setTouchListener(l: OnTouchListener) {
        touchListener = l
    }
}
