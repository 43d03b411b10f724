/*
 * Builds a store geofence-entry request that carries the saved user email when it is not blank.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.AppSettings

data class HeimdalGeofenceEnterRequest(
    val eventId : String = "3095",
    val storeId : String,
    val emails: MutableList<String> = ArrayList()
) {
    init {
        // This runs on each construction, so a list passed in as emails is itself changed.
        val email = AppSettings.email
        if (email.isNotBlank()) {
            emails.add(email)
        }
    }
}
