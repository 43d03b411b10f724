/*
 * Extends the maps SupportMapFragment to report touches. It lays a transparent, full-size
 * FrameLayout over the map's view and calls the listener registered through setListener on finger
 * down and up. Every event is still passed on, so map gestures keep working.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.maps.SupportMapFragment

class SallingMapFragment : SupportMapFragment() {

  private var touchListener: OnTouchListener? = null

  interface OnTouchListener {
    fun onTouch()
  }

  override fun onCreateView(
    layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
    savedInstance: Bundle?
  ): View {
    val view = super.onCreateView(layoutInflater, viewGroup, savedInstance)
    val mContentView = TouchableWrapper(activity as Context)
    mContentView.setBackgroundColor(resources.getColor(android.R.color.transparent))
    (view as ViewGroup).addView(
      mContentView,
      ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    return view
  }

  fun setListener(listener: OnTouchListener) {
    touchListener = listener
  }

  inner class TouchableWrapper(context: Context) : FrameLayout(context) {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
      when (event.action) {
        // Only down and up trigger the callback, so one tap calls onTouch twice and moves never
        // do.
        MotionEvent.ACTION_DOWN -> touchListener?.onTouch()
        MotionEvent.ACTION_UP -> touchListener?.onTouch()
      }
      return super.dispatchTouchEvent(event)
    }
  }
}
