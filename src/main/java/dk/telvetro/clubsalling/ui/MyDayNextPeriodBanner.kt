/*
 * A FrameLayout with no logic of its own: whichever constructor runs, the init block inflates the
 * next-period banner layout and attaches it as this view's child.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import dk.telvetro.clubsalling.R

class MyDayNextPeriodBanner : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.component_myday_nextperiod_banner, this, true)
    }

}
