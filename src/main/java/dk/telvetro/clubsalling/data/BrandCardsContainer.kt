/*
 * Keeps brand cards as Gson JSON in AppSettings.brandCardsContainer; load restores them and save
 * overwrites the stored string.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings

data class BrandCardsContainer (
        var cards:  MutableList<HeimdalBrandCard> = mutableListOf()
) {
    fun save() {
        val json = Gson().toJson(this)
        AppSettings.brandCardsContainer = json
    }

    companion object {

        fun load(): BrandCardsContainer {

            return runCatching<BrandCardsContainer> {
                val json = AppSettings.brandCardsContainer
                if (json.isNotBlank())
                    Gson().fromJson(json, BrandCardsContainer::class.java)!!
                else
                    BrandCardsContainer()
            }
            .getOrElse { _ ->
                BrandCardsContainer()
            }
        }
    }
}
