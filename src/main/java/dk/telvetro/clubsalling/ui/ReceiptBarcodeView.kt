/*
 * A frame layout holding a barcode text view and a render view; displayBarcode makes the text view
 * visible and passes the trimmed data to the render view, with any exception from either step
 * caught and dropped by runCatching.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ViewBarcodeRcptBinding

class ReceiptBarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBarcodeRcptBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttrs(attrs, defStyleAttr)
    }

    private fun applyAttrs(attrs: AttributeSet?, defStyleAttr: Int = 0) = attrs?.let {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DsgToolbar, defStyleAttr, 0)
            .run {
                recycle()
            }
    }

    fun displayBarcode(data: String) {
        runCatching {
            binding.textBarcodeRender.isVisible = true
            // Trimming drops leading and trailing whitespace, so " 123 " is rendered as "123".
            binding.imageBarcodeRender.setBarcodeText(data.trim())
        }
    }
}
