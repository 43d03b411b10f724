// Stand-in for com.github.guilhe:circular-progress-view: a ring drawn as consecutive arcs, one per
// progress value, each with its colour, measured against max.
package com.github.guilhe.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    private var values: List<Float> = emptyList()
    private var colors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    fun setProgress(progressList: List<Float>, colorList: List<Int>) {
        values = progressList
        colors = colorList
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (max <= 0) return
        // The stub reads no layout attributes: the stroke is fixed at a tenth of the smaller side.
        // The library sets the ring's thickness and colours through its XML attributes.
        val stroke = minOf(width, height) * 0.1f
        paint.strokeWidth = stroke
        oval.set(paddingLeft + stroke / 2, paddingTop + stroke / 2, width - paddingRight - stroke / 2, height - paddingBottom - stroke / 2)
        var start = -90f
        values.forEachIndexed { i, value ->
            val sweep = 360f * value / max
            paint.color = colors.getOrElse(i) { colors.lastOrNull() ?: 0xFF000000.toInt() }
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
    }
}
