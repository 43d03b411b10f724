/*
 * Holds one purchase entry with Long base price and VAT, and quantity defaulting to zero.
 */
package dk.telvetro.clubsalling.data

data class ReceiptPurchase (
    var itemName: String = "",
    var itemType: String = "",
    var articleNo: String = "",
    var basePrice: Long = 0,
    var sequenceNumber: Int = 0,
    var vat: Long = 0,
    var quantity: Double = 0.toDouble()
)
