/*
 * Serializable receipt record holding store details, totals and a mutable list of ReceiptItem
 * entries.
 */
package dk.telvetro.clubsalling.data

import java.io.Serializable
import java.util.UUID

/**
 * Defaults are evaluated on each construction, so every default receipt gets its own random UUID
 * id and current-millisecond ts and paymentTs.
 */
data class Receipt(
    var id: String = UUID.randomUUID().toString(),
    var ts: Long = System.currentTimeMillis(),
    var paymentTs: Long = System.currentTimeMillis(),
    var storeName: String = "Aarhus",
    var storeAddress: String = "",
    var posNo: String = "",
    var barcode: String = "",
    var transactionNo: String = "",
    var transactionCurrency: String = "",
    var firstTotal: Double = 0.0,
    var secondTotal: Double = 0.0,
    var vatTotal: Double = 0.0,
    var staffDiscountTotal: Double = 0.0,
    var pantTotal: Double = 0.0,
    var staffDiscount: Double = 0.0,
    var items: MutableList<ReceiptItem> = ArrayList()
) : Serializable
