/*
 * Holds one receipt line as a mutable, serializable value whose id defaults to a fresh random UUID
 * string per instance.
 */
package dk.telvetro.clubsalling.data

import java.io.Serializable
import java.util.UUID

data class ReceiptItem(
    var id: String = UUID.randomUUID().toString(),
    var sku : String? = null,
    var itemName : String = "",
    var qty : Double = 1.0,
    var total : Double = 0.0,
    var vat : Double = 0.0,
    var basePrice : Double = 0.0,
    var sequenceNumber : Int = 0,
    var pant : Boolean = false,

    ) : Serializable
