/*
 * Rebuilds its child views from scratch each time holesConfiguration is assigned, adding one
 * punch-hole view per entry with a 4-unit gap between rows and between children.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import com.nex3z.flowlayout.FlowLayout
import dk.telvetro.clubsalling.ext.px

class MySurprisePunchHolesGrid @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FlowLayout(context, attrs) {

    var holesConfiguration = HolesConfiguration(emptyList())
        set(value) {
            field = value; renderHoles()
        }

    private fun renderHoles() {
        // Any failure is swallowed, so a bad entry can leave the grid partly filled instead of
        // crashing.
        runCatching {
            removeAllViews()
            holesConfiguration.holes.forEach {
                addView(MySurpriePunchHole(context).apply { holeType = it })
            }

        }
    }

    init {
        setRowSpacing(4F.px)
        setChildSpacing(4.px)
    }
}
