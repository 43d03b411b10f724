/*
 * A ViewPager configured only by page count, where setSize installs a new FakePagerAdapter each
 * call.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class FakePager @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

	fun setSize(size: Int) {
		adapter = FakePagerAdapter(size)
	}

}
