/*
 * Pairs a fragment with the animator resources used when popping it, with fades as the default.
 */
package dk.telvetro.clubsalling

data class StackEntry (
    var fragment: BaseFragment<*>,
    var customPopAnimationIn: Int = android.R.animator.fade_in,
    var customPopAnimationOut: Int = android.R.animator.fade_out
)
