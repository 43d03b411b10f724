/*
 * Scales values by the system display density: dp divides by it and px multiplies by it. Int
 * results are truncated, so at density 2.75, 10.px is 27.
 */
package dk.telvetro.clubsalling.ext

import android.content.res.Resources

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dp: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Float.px: Float
    get() = this * Resources.getSystem().displayMetrics.density
