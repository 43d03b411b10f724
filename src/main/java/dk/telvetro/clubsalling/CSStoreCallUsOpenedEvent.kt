/*
 * Event for a store's call-us action, storing the id under storeID.
 */
package dk.telvetro.clubsalling

class CSStoreCallUsOpenedEvent(storeId: String)
    : CSEvent(name = "callUs", category = "stores") {

    init {
        attrs["storeID"] = storeId
    }
}
