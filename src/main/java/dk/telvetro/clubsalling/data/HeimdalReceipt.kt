/*
 * Holds one receipt's store, payment and processing details plus its purchased items; every field
 * has a default, so a receipt can be built with no arguments.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

/**
 * Each Date default is the moment the object is built, not a real purchase time.
 */
data class HeimdalReceipt(
    var id: String = "",
    var appUserId: String = "",
    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),
    var timeOfPurchase: Date = Date(),
    var storeName: String = "",
    var storeAddress: String = "",
    var posNo: String = "",
    var barcode: String = "",
    var transactionNo: String = "",
    var transactionCurrency: String = "",
    var paymentReference: String = "",
    var paymentMethod: String = "",
    var cardType: String = "",
    var cardNumber: String = "",
    var timeOfProcessing: Date = Date(),
    var processedEmployee: String = "",
    var staffDiscount: Double = 0.0,
    var receiptItems: List<ReceiptPurchase> = emptyList(),
)
