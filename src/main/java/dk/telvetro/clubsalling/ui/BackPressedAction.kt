/*
 * Calling this action forwards to the activity's Android onBackPressed handling.
 */
package dk.telvetro.clubsalling.ui

class BackPressedAction(private val activity: MainActivity): () -> Unit {
    override operator fun invoke() {
        activity.onBackPressed()
    }
}
