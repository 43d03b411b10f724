/*
 * Inflates the progress sheet layout into this frame and shows a please-wait toast whenever its
 * root is tapped.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ComponentProgressSheetBinding
import org.jetbrains.anko.toast

class ProgressSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ComponentProgressSheetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Setting a click listener makes the root clickable, so taps stop here instead of reaching
        // views underneath.
        binding.viewSheetRoot.setOnClickListener {
            App.self.toast(R.string.please_wait)
        }
    }
}
