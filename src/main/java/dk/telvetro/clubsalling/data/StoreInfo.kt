/*
 * Wraps StoreData under the JSON key storeData and passes today's schedule lookup on to it.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

data class StoreInfo (@SerializedName("storeData") var data:StoreData = StoreData()){

    fun findTodaysWorkHours(): StoreWorkSchedule? {
        return data.findTodaysWorkHours()
    }

}
