package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

/**
 * Optional data attached to a feature toggle.
 * S1000a - title
 * S1000a - message
 * */
data class HeimdalFeatureToggleData(
    @SerializedName(value = "S1000a_Title") val title: String?,
    @SerializedName(value = "S1000a_Message") val message: String?
)
