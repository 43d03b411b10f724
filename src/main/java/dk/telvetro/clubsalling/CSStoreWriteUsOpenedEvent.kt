/*
 * Event for a store's write-to-us action, storing the id under storeID.
 */
package dk.telvetro.clubsalling

class CSStoreWriteUsOpenedEvent(storeId: String)
    : CSEvent(name = "writeToUs", category = "stores") {

    init {
        attrs["storeID"] = storeId
    }
}
