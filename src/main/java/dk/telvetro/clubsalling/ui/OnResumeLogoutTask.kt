/*
 * Invoking this task calls the activity's logout method and does nothing else.
 */
package dk.telvetro.clubsalling.ui

class OnResumeLogoutTask(private val activity: MainActivity) {
    operator fun invoke() {
        activity.logout()
    }
}
