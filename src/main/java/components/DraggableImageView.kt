/*
 * Image view that turns a vertical touch gesture into either a tap or a one-time upward-drag
 * callback. A touch listener tracks the finger's raw Y from the press and lets the view follow an
 * upward pull of at most 20 pixels. It resets the offset on press and on release, and consumes
 * every touch event.
 */
package components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class DraggableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnDragListener {
        fun onDraggedUp()
    }

    interface OnClickListener {
        fun onClick(view: View);
    }

    companion object {
        private const val CLICK_THRESHOLD = 10
    }

    private var initialY: Float = 0f

    private var dragListener: OnDragListener? = null
    fun setOnDragListener(listener: OnDragListener) {
        this.dragListener = listener
    }

    private var clickListener: OnClickListener? = null
    fun setOnClickListener(listener: OnClickListener) {
        this.clickListener = listener
    }

    init {
        // Makes onDraggedUp fire at most once per gesture; it is cleared on press and on release.
        var isDraggingUp = false
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialY = event.rawY
                    performClick()
                    isDraggingUp = false
                    translationY = 0f
                }
                MotionEvent.ACTION_UP -> {
                    // A release within 10 pixels of the press counts as a tap, e.g. down at 500
                    // and up at 506.
                    val translation = event.rawY - initialY
                    if (abs(translation) < CLICK_THRESHOLD) {
                        clickListener?.onClick(this)
                    }
                    initialY = 0f
                    isDraggingUp = false
                    translationY = 0f
                }
                MotionEvent.ACTION_MOVE -> {
                    val translation = event.rawY - initialY
                    // Negative means upward: down at 500 and a move to 470 gives -30, which fires
                    // the callback; the offset follows only values from -20 to 0, so it stays at
                    // its last in-range value.
                    if (translation < -20 && !isDraggingUp) {
                        isDraggingUp = true
                        dragListener?.onDraggedUp()
                    }
                    if (translation in -20f..0f) {
                        translationY = translation
                    }
                }
            }
            true
        }
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
