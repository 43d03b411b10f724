// Stand-in for de.markusressel's PageIndicatorView: a row of dots, one per page, the current page
// drawn filled.
package de.markusressel.android.library.pageindicatorview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var pages = 0
    private var current = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var pageCount: Int
        get() = pages
        @JvmName("updatePageCount") set(value) = setPageCount(value)

    fun setPageCount(count: Int) {
        pages = count
        invalidate()
    }

    /** Marks the page; the stand-in redraws at once whether or not animate is asked for. */
    fun setCurrentPage(page: Int, animate: Boolean = true) {
        current = page
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pages <= 0) return
        val radius = height / 4f
        val step = radius * 4
        var x = (width - step * (pages - 1)) / 2f
        for (i in 0 until pages) {
            paint.color = if (i == current) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += step
        }
    }
}
