/*
 * Keeps a list of MySurprise entries stored as one JSON string in AppSettings; save writes the
 * whole container and load rebuilds it.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings

data class MySurprisesContainer(var surproses: MutableList<MySurprise> = ArrayList()) {

    fun save() {
        AppSettings.mySurprisesContainer = Gson().toJson(this)
    }

    companion object {
        fun load(): MySurprisesContainer {
            return try {
                val mySurprisesContainerString = AppSettings.mySurprisesContainer
                // A blank stored string, a null parse result caught via the !! failure, or any
                // other thrown error all fall back to an empty container.
                if (mySurprisesContainerString.isNotBlank())
                    Gson().fromJson(
                        mySurprisesContainerString,
                        MySurprisesContainer::class.java
                    )!!
                else
                    MySurprisesContainer()
            } catch (th: Throwable) {
                MySurprisesContainer()
            }
        }
    }
}
