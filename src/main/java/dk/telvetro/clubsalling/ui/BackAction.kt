/*
 * Calling this action forwards to the activity's back method, nothing more.
 */
package dk.telvetro.clubsalling.ui

class BackAction(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.back()
    }
}
