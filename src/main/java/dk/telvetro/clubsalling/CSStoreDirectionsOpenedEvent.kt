/*
 * Event for opening directions to a store, stored under storeID.
 */
package dk.telvetro.clubsalling

class CSStoreDirectionsOpenedEvent(storeId: String)
    : CSEvent(name = "directions", category = "stores") {

    init {
        attrs["storeID"] = storeId
    }
}
