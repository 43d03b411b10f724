/*
 * Holds one period's data, with Gson mapping the JSON keys periodStart and periodEnd onto start
 * and end, alongside nested text, image and meta content and an optional booking. Its only
 * behaviour turns the free-text status into an integer code.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

/**
 * Every parameter has a default, so an instance can be built empty: start and end become the
 * construction time, leadTime 7 and discount 20.
 */
data class HeimdalPeriod (
    var id: String = "",
    @SerializedName("periodStart") var start: Date = Date(),
    @SerializedName("periodEnd") var end: Date = Date(),
    var leadTime: Int = 7,
    var status: String = "",
    var picture: String = "",
    var discount: Int = 20,
    var title: String = "",
    var calendarTitle: String = "",
    var subtitle: String = "",
    var created: Date? = null,
    var updated: Date? = null,
    var visibilityStart: Date? = null,
    var visibilityEnd: Date? = null,
    var pmrId: String? = null,
    var activated: Boolean = false,
    val myDayBooking: HeimdalBooking? = null,

    var termsAndConditions: String = "",
    var termsAndConditionsDetailed: String = "",
    var allowedDays: List<Date> = mutableListOf(),
    var clipEndpointsArray: MutableList<String> = mutableListOf(),

    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent(),
    var metaContent: HeimdalPeriodMetaData = HeimdalPeriodMetaData(),
    var eventId: String? = null
){
    // 0 = active (also the fallback for unknown values), 1 = pending, 2 = hidden
    fun statusAsAppStatus(): Int {
        // Lowercasing first makes the match case-insensitive, so "Pending" yields 1.
        return when (status.lowercase(Locale.getDefault())) {
            "active" -> 0
            "pending" -> 1
            "hidden" -> 2
            else -> 0
        }
    }

}
