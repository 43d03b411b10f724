/*
 * Keeps a list of SallingStore entries as JSON in AppSettings.storesContainer: save writes the
 * whole container, load rebuilds it, and findStore searches it by id.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings

data class StoresContainer(var stroes:MutableList<SallingStore> = ArrayList<SallingStore>()) {

    fun save(){
        val gsn = Gson()
        val s = gsn.toJson(this)
        AppSettings.storesContainer = s
    }

    companion object {

        /**
         * Blank, missing or malformed JSON yields an empty container instead of throwing.
         */
        fun load():StoresContainer{
            try {
                val json = AppSettings.storesContainer
                if (!json.isNullOrBlank()) {
                    val gsn = Gson()
                    val container  = gsn.fromJson(json, StoresContainer::class.java)
                    return container
                } else {
                    return StoresContainer()
                }
            }catch (ex:Throwable){
                return StoresContainer()
            }
        }

    }

    fun findStore(storeId: String): SallingStore? {
        // Linear scan that returns the first store with a matching id, or null when none matches.
        stroes.forEach {store ->
            if (store.id == storeId) {
                return store
            }
        }

        return null
    }
}
