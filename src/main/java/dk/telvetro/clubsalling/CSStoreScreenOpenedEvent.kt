/*
 * Event for opening a store screen, storing its id under storeID.
 */
package dk.telvetro.clubsalling

class CSStoreScreenOpenedEvent(storeId: String)
    : CSEvent(name = "storeOpening", category = "stores") {

    init {
        attrs["storeID"] = storeId
    }
}
