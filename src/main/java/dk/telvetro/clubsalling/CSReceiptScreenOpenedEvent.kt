/*
 * Event for opening a single receipt, storing its id under receiptID.
 */
package dk.telvetro.clubsalling

class CSReceiptScreenOpenedEvent(receiptId: String)
    : CSEvent(name = "receiptOpening", category = "receipts") {

    init {
        attrs["receiptID"] = receiptId
    }
}
