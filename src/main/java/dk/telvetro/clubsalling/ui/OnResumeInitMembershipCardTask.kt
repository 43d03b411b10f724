/*
 * Invoking this task calls the activity's initMembershipCardButton, nothing else.
 */
package dk.telvetro.clubsalling.ui

class OnResumeInitMembershipCardTask(private val activity: MainActivity) {
    operator fun invoke() {
        activity.initMembershipCardButton()
    }
}
