/*
 * One geofence crossing: the geofence id, its direction, a timestamp in epoch milliseconds taken
 * at creation, and coordinates.
 */
package dk.telvetro.clubsalling.data

data class GeofenceBatchedEvent(
    var pk: Long = 0,
    var id: String = "",
    var transitionType: Int = TRANSITION_TYPE_IN,
    var ts: Long = System.currentTimeMillis(),
    var lat: Double = 0.0,
    var lon: Double = 0.0
) {
    companion object {
        /**
         * The values stored in transitionType; new events default to IN.
         */
        const val TRANSITION_TYPE_IN = 1
        const val TRANSITION_TYPE_OUT = 0
    }
}
