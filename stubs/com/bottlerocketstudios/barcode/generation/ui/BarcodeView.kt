// Stand-in for com.bottlerocketstudios barcode generation's BarcodeView: ZXing encodes the text as
// a Code 128 barcode, and the view draws its bars across its size.
package com.bottlerocketstudios.barcode.generation.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

class BarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var bars: BitMatrix? = null
    private val paint = Paint().apply { color = Color.BLACK }

    fun setBarcodeText(text: String) {
        bars = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 0, 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = bars ?: return
        val module = width.toFloat() / bars.width
        for (x in 0 until bars.width) {
            if (bars[x, 0]) canvas.drawRect(x * module, 0f, (x + 1) * module, height.toFloat(), paint)
        }
    }
}
