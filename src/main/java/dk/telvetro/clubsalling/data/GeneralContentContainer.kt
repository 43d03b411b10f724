/*
 * Keeps the general content as JSON in app settings and rebuilds it with Gson. load prefers the
 * saved JSON and otherwise falls back to the bundled raw resource. save writes the whole container
 * back to the same setting.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import java.io.BufferedReader
import java.io.InputStreamReader

data class GeneralContentContainer(
    var content: GeneralContent = GeneralContent()) {
    
    companion object {
        /**
         * Blank saved JSON, or any error while parsing it (including a null result hitting !!),
         * leads to the bundled default; errors inside the fallback itself are not caught.
         */
        fun load() : GeneralContentContainer {
            
            return try {
                val json = AppSettings.generalContentContainer
                if (!json.isNullOrBlank()) {
                    Gson().fromJson(json, GeneralContentContainer::class.java)!!
                } else {
                    defaultGeneralContent()
                }
            } catch (e: Throwable) {
                defaultGeneralContent()
            }
        }
        
        private fun defaultGeneralContent(): GeneralContentContainer {
            
            val gson = Gson()
            val json = App.self.resources.openRawResource(R.raw.gc)
                .bufferedReader().use { it.readText() }
            return gson.fromJson(json, GeneralContentContainer::class.java)
        }
    }
    
    /**
     * Overwrites the stored JSON, so later load calls return this state.
     */
    fun save() {
        AppSettings.generalContentContainer = Gson().toJson(this)
    }
}
