/*
 * A compound view that inflates a one-dimensional barcode layout into itself. Through
 * displayBarcode, it shows a code both as a text label and as a rendered barcode image.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ViewBarcodeOnedBinding

class MembershipCardBarcodeView
@JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr)
{
    // Passing true attaches the inflated layout as a child of this FrameLayout, so no addView call
    // is needed.
    private val binding = ViewBarcodeOnedBinding.inflate(LayoutInflater.from(context), this, true)

    init{
        applyAttrs(attrs, defStyleAttr)
    }

    // No styled attributes are read yet; the array is only obtained and recycled.
    private fun applyAttrs(attrs: AttributeSet?, defStyleAttr: Int = 0) = attrs?.let {
        val array = context.theme.obtainStyledAttributes(it, R.styleable.DsgToolbar, defStyleAttr, 0)
        array.recycle()
    }

    fun displayBarcode(data: String, visualText: String? = null) {
        with (binding) {
            // The label always shows the trimmed data. The image shows visualText as given,
            // untrimmed, or falls back to the trimmed data. For example, " 123 " with no
            // visualText shows "123" in both.
            data.trim().also {
                textBarcodeRender.text = it
                imageBarcodeRender.setBarcodeText(visualText ?: it)
            }
        }
    }
}
