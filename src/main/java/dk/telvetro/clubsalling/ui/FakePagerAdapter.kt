/*
 * Pager adapter that supplies only a page count and matches views to page objects by identity.
 */
package dk.telvetro.clubsalling.ui

import android.view.View
import androidx.viewpager.widget.PagerAdapter

class FakePagerAdapter(var size: Int = 0) : PagerAdapter() {

    override fun getCount(): Int {
        return size;
    }

    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        return p0 === p1;
    }
}
