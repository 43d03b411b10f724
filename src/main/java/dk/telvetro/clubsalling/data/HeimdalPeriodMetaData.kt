/*
 * Gson-mapped period metadata whose background colour defaults to black hex.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

class HeimdalPeriodMetaData(
    @SerializedName("S18BackgroundColor")
    var s18BgColor: String = "#000000"
)
