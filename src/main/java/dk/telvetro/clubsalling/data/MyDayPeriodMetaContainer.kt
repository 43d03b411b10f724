/*
 * Holds a period's text, image and meta content and converts it to and from JSON with Gson, so
 * load can rebuild what save produced.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson

data class MyDayPeriodMetaContainer(
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent(),
    var metaContent: HeimdalPeriodMetaData = HeimdalPeriodMetaData()
) {
    companion object {
        // Falls back to an empty container on blank or unparsable input
        fun load(json :String?) :MyDayPeriodMetaContainer {
            return try {
                if(json==null || json.isBlank())
                    MyDayPeriodMetaContainer()
                else
                    Gson().fromJson(json, MyDayPeriodMetaContainer::class.java)
            } catch (e: Throwable) {
                MyDayPeriodMetaContainer()
            }
        }
    }

    /**
     * Serializes every property with a fresh Gson instance, giving the string that load parses
     * back.
     */
    fun save() :String {
        return Gson().toJson(this)
    }
}
