// Stand-in for zendesk.commonui.AlmostRealProgressBar: a plain indeterminate progress bar.
package zendesk.commonui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AlmostRealProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
