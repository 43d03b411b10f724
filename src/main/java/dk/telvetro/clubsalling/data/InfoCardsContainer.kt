/*
 * Persists the info card list as Gson JSON in AppSettings; save overwrites the stored string and
 * load rebuilds it.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings

data class InfoCardsContainer(
	var cards: MutableList<HeimdalInfoCard> = mutableListOf()
) {

	fun save() {
		val json = Gson().toJson(this)
		AppSettings.infoCardsContainer = json
	}

	companion object {
		fun load(): InfoCardsContainer {
			// Blank JSON, a null parse result or any thrown error all yield an empty container.
			return try {
				val json = AppSettings.infoCardsContainer
				if (json.isNotBlank()) {
					Gson().fromJson(json, InfoCardsContainer::class.java) ?: InfoCardsContainer()
				} else {
					InfoCardsContainer()
				}

			} catch (error: Throwable) {
				InfoCardsContainer()
			}
		}
	}
}
