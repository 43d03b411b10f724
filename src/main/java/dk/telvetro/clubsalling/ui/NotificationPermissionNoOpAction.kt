/*
 * A zero-argument callback that does nothing when the notification-permission step is skipped.
 */
package dk.telvetro.clubsalling.ui

object NotificationPermissionNoOpAction: () -> Unit {
    override fun invoke() {
    }
}
