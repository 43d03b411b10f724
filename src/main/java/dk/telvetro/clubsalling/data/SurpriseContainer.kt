/*
 * Keeps an optional HeimdalSurprise as JSON in AppSettings.surpriseContainer: save serializes the
 * whole container with Gson, and load rebuilds it, returning an empty container when nothing is
 * stored.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings

data class SurpriseContainer(
    var surprise: HeimdalSurprise? = null
)
{
    fun save() {
        AppSettings.surpriseContainer = Gson().toJson(this)
    }

    companion object {
        fun load(): SurpriseContainer {
            // Any failure, including unreadable JSON or a null parse result tripping the !! check,
            // is caught and gives an empty container instead.
            return try {
                var scJson = AppSettings.surpriseContainer
                if (!scJson.isBlank()) {
                    Gson().fromJson(scJson, SurpriseContainer::class.java)!!
                } else {
                    SurpriseContainer()
                }
            } catch (e: Throwable) {
                SurpriseContainer()
            }
        }
    }
}
