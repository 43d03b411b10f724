/*
 * Helpers for gesture callbacks that classify a fling by direction from two MotionEvents, and test
 * whether a touch lies inside a visible view.
 */
package dk.telvetro.clubsalling.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

@Suppress("unused")
open class GestureListener : GestureDetector.SimpleOnGestureListener() {

    fun isFlingUp(e1: MotionEvent, e2: MotionEvent, velocityY: Float): Boolean {
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x

        // True only when the movement goes up by more than 80, is more vertical than horizontal,
        // and has a vertical velocity above 80. For example, diffY -100, diffX 20 and velocity 200
        // pass.
        return !(diffY >= -SWIPE_THRESHOLD || abs(diffX) >= abs(diffY) ||
                abs(velocityY) <= SWIPE_VELOCITY_THRESHOLD)
    }

    fun isFlingRight(e1: MotionEvent, e2: MotionEvent, velocityX: Float): Boolean {
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x

        // Mirrors isFlingLeft, but requires diffX above +80 instead of below -80.
        return  !(diffX <= SWIPE_THRESHOLD || abs(diffX) <= abs(diffY) ||
                abs(velocityX) <= SWIPE_VELOCITY_THRESHOLD)
    }

    fun isFlingLeft(e1: MotionEvent, e2: MotionEvent, velocityX: Float): Boolean {
        val diffY = e2.y - e1.y
        val diffX = e2.x - e1.x

        return !(diffX >= -SWIPE_THRESHOLD || abs(diffX) <= abs(diffY) ||
                abs(velocityX) <= SWIPE_VELOCITY_THRESHOLD)
    }

    fun isPointInsideView(e: MotionEvent, view: View?): Boolean {
        if (view != null && view.visibility == View.VISIBLE) {
            val iCoordinates = IntArray(2)
            view.getLocationOnScreen(iCoordinates)
            val x = iCoordinates[0]
            val y = iCoordinates[1]

            // Uses strict comparisons, so a touch exactly on an edge counts as outside.
            val res = (e.x > x && e.x < x + view.width) && (e.y > y && e.y < y + view.height)

            return res;
        }

        return false;
    }

    companion object {
        private const val SWIPE_THRESHOLD = 80
        private const val SWIPE_VELOCITY_THRESHOLD = 80
    }
}
