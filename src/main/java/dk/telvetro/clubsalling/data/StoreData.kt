/*
 * Holds one store's contact details, coordinates and dated schedule entries, and picks out today's
 * entry.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.ext.isToday

data class StoreData(
    var id: String = "",

    var name: String = "",

    var email: String = "",

    var phone: String = "",

    var address: String = "",

    var lng: Double = 0.0,

    var lat: Double = 0.0,

    var dates: List<StoreWorkSchedule> = emptyList()
) {
    fun findTodaysWorkHours(): StoreWorkSchedule? {

        // The first entry dated today wins; the result is null if none match or the list is empty.
        for (date in dates){
            val schedDate = date.dateValue
            if (schedDate.isToday()){
                return date
            }
        }

        return null
    }
}
