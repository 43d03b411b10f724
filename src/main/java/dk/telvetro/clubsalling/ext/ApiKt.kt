@file:JvmName("ApiKt")

package dk.telvetro.clubsalling.ext

import dk.telvetro.clubsalling.data.HeimdalReceipt
import dk.telvetro.clubsalling.data.Receipt
import dk.telvetro.clubsalling.data.ReceiptItem
import dk.telvetro.clubsalling.data.ReceiptPurchase

fun HeimdalReceipt.toReceiptModel(): Receipt {
    val receiptModel = Receipt()

    receiptModel.id = paymentReference
    receiptModel.storeName = storeName
    receiptModel.storeAddress = storeAddress
    receiptModel.ts = timeOfPurchase.time
    receiptModel.paymentTs = timeOfProcessing.time
    receiptModel.barcode = barcode
    receiptModel.staffDiscount = staffDiscount

    receiptItems.forEach {
        val item = it.toReceiptItemModel()

        // Lines named with "RABAT" are kept as items but left out of every total.
        if (!it.itemName.contains("RABAT", ignoreCase = true)) {
            // discount lines are left out of the totals
            receiptModel.firstTotal += (it.basePrice + it.vat) / 100.0
            // VAT is reduced by the staff discount percentage, e.g. vat 2500 at 10% gives 22.50.
            receiptModel.vatTotal += it.vat * (1 - (receiptModel.staffDiscount / 100.0)) / 100.0

            if (!item.pant) {
                // deposit (pant) items get no staff discount
                receiptModel.staffDiscountTotal += ((it.basePrice + it.vat) * (receiptModel.staffDiscount / 100.0)) / 100.0
            } else {
                // Pant is the line's amount, already times quantity.
                receiptModel.pantTotal += it.basePrice / 100.0
            }
        }

        receiptModel.items.add(item)
    }

    // First total minus staff discount. Pant is not subtracted.
    receiptModel.secondTotal = receiptModel.firstTotal - receiptModel.staffDiscountTotal

    return receiptModel
}

fun ReceiptPurchase.toReceiptItemModel(): ReceiptItem {
    val model = ReceiptItem()

    model.id = itemName
    model.itemName = itemName
    model.qty = quantity
    // Amounts arrive in hundredths. This is the whole line including VAT, already times quantity.
    model.total = (basePrice + vat) / 100.0
    // Like total, VAT is the whole line's.
    model.vat = vat / 100.0
    model.sku = articleNo
    model.sequenceNumber = sequenceNumber
    // Item type "02" marks a pant line.
    model.pant = itemType == "02"
    model.basePrice = basePrice / 100.0

    return model
}
