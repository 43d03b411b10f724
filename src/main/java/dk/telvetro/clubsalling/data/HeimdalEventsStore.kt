/*
 * Lists the stores an event can belong to, serialized by Gson under these names.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

enum class HeimdalEventsStore {
    @SerializedName("Aarhus") Aarhus,
    @SerializedName("Aalborg") Aalborg
}
