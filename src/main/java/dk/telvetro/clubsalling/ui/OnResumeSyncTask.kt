/*
 * Calls syncMembershipNumber and then sendAppActivatedEvent on the activity, in that order.
 */
package dk.telvetro.clubsalling.ui

class OnResumeSyncTask(private val activity: MainActivity) {
    operator fun invoke() {
        activity.syncMembershipNumber()
        activity.sendAppActivatedEvent()
    }
}
