// Stand-in for com.github.vivchar:ViewPagerIndicator: dots for the pages of a ViewPager, the
// selected one drawn dark; page changes are passed on to the added listeners.
package com.github.vivchar.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class ViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var pager: ViewPager? = null
    private val listeners = mutableListOf<ViewPager.OnPageChangeListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val relay = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            listeners.forEach { it.onPageScrolled(position, positionOffset, positionOffsetPixels) }

        override fun onPageSelected(position: Int) {
            invalidate()
            listeners.forEach { it.onPageSelected(position) }
        }

        override fun onPageScrollStateChanged(state: Int) = listeners.forEach { it.onPageScrollStateChanged(state) }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        pager?.removeOnPageChangeListener(relay)
        pager = viewPager
        viewPager.addOnPageChangeListener(relay)
        invalidate()
    }

    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        listeners += listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pager = pager ?: return
        val count = pager.adapter?.count ?: 0
        if (count <= 0) return
        // The stub reads no layout attributes: each dot's radius is a quarter of the view's
        // height, and dots sit four radii apart. The library styles its dots through XML
        // attributes.
        val radius = height / 4f
        val step = radius * 4
        var x = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            paint.color = if (i == pager.currentItem) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += step
        }
    }
}
