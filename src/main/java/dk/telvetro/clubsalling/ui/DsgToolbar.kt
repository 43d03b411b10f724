/*
 * A custom toolbar that inflates its layout into itself, applies XML attributes for the title,
 * colours and button visibility, and forwards button taps to lambdas the caller can replace. On
 * API 28 and up, the first toolbar to receive window insets measures the display cutout height
 * into a companion field that every instance shares. updateNotchInsets then adds that height to
 * the base toolbar height. Toolbars created later pick up the value from their init block. A long
 * press on the root opens DeveloperActivity.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ComponentToolbarBinding
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class DsgToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Does nothing by default. Callers assign it after construction, and the click handler reads
     * the current value on each tap.
     */
    var toolbarCloseClickListener: () -> Unit = {}
    var toolbarNavigationClickListener: () -> Unit = {}

    /**
     * Attached to this FrameLayout. It is declared before the init block, so it exists when
     * applyAttrs and wireEvents run.
     */
    private val binding = ComponentToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttrs(attrs, defStyleAttr)

        wireEvents()
        // This only has an effect once an earlier toolbar has measured notchHeight; before that,
        // the shared value is still -1.
        updateNotchInsets()
    }

    companion object {
        // Shared across all toolbars; -1 until the display cutout has been measured
        private var notchHeight = -1
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val ok = super.onApplyWindowInsets(insets)
        // Only the first measurement is stored. A screen with no cutout stores 0, which also stops
        // later instances from measuring again.
        if (Build.VERSION.SDK_INT >= 28 && notchHeight == -1) {
            val myNotchHeight = ok?.displayCutout?.boundingRects?.get(0)?.height() ?: 0
            notchHeight = myNotchHeight

            updateNotchInsets()
        }
        return ok!!
    }

    private fun updateNotchInsets() {
        if (notchHeight >= 0) {
            // Example: a base height of 150 px with an 80 px cutout gives a root height of 230 px.
            val basePadding = context.resources.getDimensionPixelOffset(R.dimen.dsg_toolbar_height)
            binding.viewBaseToolbarRootComponent.layoutParams.apply {
                height = basePadding + notchHeight
                // Assigning layoutParams back makes the view lay itself out again; changing height
                // alone would not.
                binding.viewBaseToolbarRootComponent.layoutParams = this
            }
        }
    }


    private fun wireEvents() {
        binding.btnToolbarClose.setOnClickListener { toolbarCloseClickListener.invoke() }
        binding.btnToolbarNav.setOnClickListener { toolbarNavigationClickListener.invoke() }

        binding.viewBaseToolbarRootComponent.isLongClickable = true
        binding.viewBaseToolbarRootComponent.setOnLongClickListener {
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start the activity from it.
            App.self.startActivity(Intent(App.self, DeveloperActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // Returning true consumes the long press, so no ordinary click follows it.
            return@setOnLongClickListener true
        }

    }

    private fun applyAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        // Views built in code pass null attrs. Their title, colours and buttons then stay as the
        // inflated layout defines them.
        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(it, R.styleable.DsgToolbar, defStyleAttr, 0)
            try {
                // A missing title attribute becomes an empty title.
                setTitle(ta.getString(R.styleable.DsgToolbar_toolbar_title) ?: "")
                binding.textBaseToolbarTitle.textColor = ta.getColor(R.styleable.DsgToolbar_toolbar_title_color, 0xFF000000.toInt())

                binding.viewBaseToolbarRootComponent.backgroundColor = ta.getColor(R.styleable.DsgToolbar_toolbar_bg_color, Color.WHITE)

                // When attrs are present, the close and navigation buttons are hidden unless the
                // attributes turn them on.
                setClosable(ta.getBoolean(R.styleable.DsgToolbar_toolbar_closable, false))

                setNavigable(ta.getBoolean(R.styleable.DsgToolbar_toolbar_navigable, false))

                ImageViewCompat.setImageTintList(binding.btnToolbarNav, ColorStateList.valueOf(ta.getColor(R.styleable.DsgToolbar_toolbar_navicon_color, 0xFF000000.toInt())))

            } finally {
                // Runs in finally, so the TypedArray is released even if reading an attribute
                // throws.
                ta.recycle()
            }
        }
    }

    fun setTitle(@StringRes res: Int) = binding.textBaseToolbarTitle.setText(res)
    fun setTitle(title: String) {
        binding.textBaseToolbarTitle.text = title
    }

    fun setMaxLines(maxLines: Int) {
        binding.textBaseToolbarTitle.maxLines = maxLines
        // Limiting the lines also switches the title to end ellipsizing.
        binding.textBaseToolbarTitle.ellipsize = TextUtils.TruncateAt.END
    }

    fun setClosable(closable: Boolean = true) {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        binding.btnToolbarClose.visibility = if (closable) View.VISIBLE else View.INVISIBLE
    }

    fun setNavigable(navigable: Boolean = true) {
        binding.btnToolbarNav.visibility = if (navigable) View.VISIBLE else View.INVISIBLE
    }
}
