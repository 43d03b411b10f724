package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.App

data class SelectableSallingStore(
    var id: String = "",
    var gigyaStoreId: String = "",
    var storeId: String? = "",
    var label: SelectableSallingStoreLabel = SelectableSallingStoreLabel(),
    ) {

    /**
     * Validates if the selected store is the "No Store" option.
     */
    val isNoStoreStub: Boolean
        get() {
            return gigyaStoreId == "0000"
        }

    val localizableStoreName: String
    get() {
        val locale = App.userLocale()
        // Picks the dk label when country contains "dk" or language is "da", ignoring case; every other
        // locale gets the uk label.
        return if (locale.country.contains("dk", true)
            || locale.language.equals("da", true)) {
            label.dk
        } else {
            label.uk
        }
    }

    override fun toString(): String {
        return localizableStoreName
    }
}
