/*
 * Shows one receipt as a vertical list with a header, one row per purchased item and a footer with
 * totals, a barcode and a link for asking about the receipt. The public setData hands the receipt
 * to the nested Adapter, which builds the item list and replaces the adapter's data in one step.
 * Each list item creates and binds its own view holder type. MarginItemDecoration pads every row
 * at the sides and adds space above the first row and below the last. Footer clicks call the
 * adapter's callback, which forwards to the view's onAskQuestionPressed.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.Receipt
import dk.telvetro.clubsalling.data.ReceiptItem
import dk.telvetro.clubsalling.ext.toAmountFormattedString
import dk.telvetro.clubsalling.ext.toQtyFormattedString
import dk.telvetro.clubsalling.ext.toReceiptFullDateFormattedString
import dk.telvetro.clubsalling.ext.underline

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The view sets up its own adapter, layout manager and margins in init, so callers only assign
 * onAskQuestionPressed and call setData.
 */
class ReceiptListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Defaults to a no-op so footer clicks do nothing until a caller assigns a handler.
     */
    var onAskQuestionPressed: () -> Unit = {}

    var adapter = Adapter()

    init {
        setAdapter(adapter)
        // The lambda reads this view's onAskQuestionPressed each time it runs rather than
        // capturing its value now, so a handler assigned after construction still takes effect.
        adapter.onAskQuestionPressed = { onAskQuestionPressed() }
        // A vertical, non-reversed layout keeps the order set in Adapter.setData: header on top,
        // footer at the bottom.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(MarginItemDecoration())
    }

    /**
     * The null argument starts the adapter with no items, so the list stays empty until setData is
     * called.
     */
    class Adapter : FlexibleAdapter<ReceiptListItem<*>>(null) {

        /**
         * Footer holders call this through their adapter reference, and ReceiptListView's init
         * points it at the view's own callback.
         */
        var onAskQuestionPressed: () -> Unit = {}

        /**
         * Builds the whole list again on every call: one header, one row per receipt item and one
         * footer. A receipt with two items gives four entries: header, row(lastRow=false),
         * row(lastRow=true), footer. With no items only the header and footer remain.
         */
        fun setData(receipt: Receipt) = mutableListOf<ReceiptListItem<*>>().run {
            add(ReceiptHeaderItem(receipt))
            // Only the final item gets lastRow=true, and its row holder hides its separator.
            receipt.items.forEachIndexed { index, it ->
                add(ReceiptRowItem(receipt, it, index == receipt.items.size - 1))
            }
            add(ReceiptFooterItem(receipt))

            // Replaces the adapter's current list with the new one in a single call.
            updateDataSet(this)
        }
    }

    /**
     * Margins are read once from the application's resources when the decoration is built.
     * getDimension returns pixels as a Float, and toInt drops the fraction.
     */
    class MarginItemDecoration : ItemDecoration() {
        val leftMargin =
            App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_margin_left)
                .toInt()
        val rightMargin =
            App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_margin_right)
                .toInt()
        val topMargin =
            App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_margin_top)
                .toInt()
        val bottomMargin =
            App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_margin_bottom)
                .toInt()
        val overlapping =
            App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_overlapping_vertical)
                .toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only adapter position 0 gets a top offset, so the list starts with space above the
            // header but rows have no gaps between them.
            outRect.top = if (parent.getChildAdapterPosition(view) == 0) topMargin else 0
            outRect.left = leftMargin
            outRect.right = rightMargin
            // Only the last adapter position gets a bottom offset. With five entries that is
            // position 4. When the list has one entry, that entry gets both the top and the bottom
            // margin.
            outRect.bottom =
                if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) bottomMargin else 0
        }
    }

    /**
     * One header item per list, built from the receipt's date and store name.
     */
    class ReceiptHeaderItem(
        val receipt: Receipt

    ) : ReceiptListItem<ReceiptItemViewHolder>() {

        /**
         * Two headers are equal when their receipts are equal. hashCode uses receipt.id, so equal
         * receipts must share an id to keep the equals/hashCode contract.
         */
        override fun equals(other: Any?) = other is ReceiptHeaderItem && receipt == other.receipt

        override fun hashCode(): Int {
            return receipt.id.hashCode()
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ) = ReceiptHeaderViewHolder(view, adapter)

        /**
         * The cast holds because this item's createViewHolder produces a ReceiptHeaderViewHolder
         * for its layout.
         */
        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ReceiptItemViewHolder,
            position: Int,
            payloads: MutableList<Any?>?
        ) {
            (holder as ReceiptHeaderViewHolder).set(receipt)
        }

        /**
         * FlexibleAdapter uses the layout resource as the view type by default, so each item class
         * needs a distinct layout for the downcasts in bindViewHolder to stay valid.
         */
        override fun getLayoutRes() = R.layout.view_receipt_header
    }

    class ReceiptHeaderViewHolder @JvmOverloads constructor(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        sticky: Boolean = false
    ) : ReceiptItemViewHolder(view, adapter, sticky) {

        val textDate = itemView.findViewById<TextView>(R.id.viewRcptDate)
        val textStore = itemView.findViewById<TextView>(R.id.viewRcptStore)

        /**
         * Fills the date and the store name, overwriting whatever a recycled holder showed before.
         */
        fun set(rcpt: Receipt) {
            textDate.text = rcpt.ts.toReceiptFullDateFormattedString()
            textStore.text = rcpt.storeName
        }
    }

    /**
     * lastRow is fixed when Adapter.setData builds the list, not worked out at bind time.
     */
    class ReceiptRowItem(
        val receipt: Receipt,
        val row: ReceiptItem,
        val lastRow: Boolean

    ) : ReceiptListItem<ReceiptItemViewHolder>() {

        /**
         * Two identical line items on the same receipt compare equal, because equality checks only
         * the receipt and the row.
         */
        override fun equals(other: Any?) =
            other is ReceiptRowItem && receipt == other.receipt && row == other.row

        /**
         * Combines the receipt id and the row hash with the usual 31 multiplier, matching the
         * fields that equals compares.
         */
        override fun hashCode(): Int {
            return 31 * receipt.id.hashCode() + row.hashCode()
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ) = ReceiptRowViewHolder(view, adapter)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ReceiptItemViewHolder,
            position: Int,
            payloads: MutableList<Any?>?
        ) {
            (holder as ReceiptRowViewHolder).set(
                row,
                lastRow
            )
        }

        override fun getLayoutRes() = R.layout.view_receipt_row
    }

    class ReceiptRowViewHolder : ReceiptItemViewHolder {
        val textName = itemView.findViewById<TextView>(R.id.viewRcptItemName)
        val textPrice = itemView.findViewById<TextView>(R.id.viewRcptItemPrice)
        val textQty = itemView.findViewById<TextView>(R.id.viewRcptItemQty)
        val separator = itemView.findViewById<View>(R.id.viewRowSeparator)

        @JvmOverloads
        constructor(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            sticky: Boolean = false
        ) : super(view, adapter, sticky)

        /**
         * Pant rows always show the fixed label "Pant". Other rows show the item name. Both kinds
         * show the line total as the price.
         */
        fun set(rcpt: ReceiptItem, lastRow: Boolean) {
            when (rcpt.pant) {
                true -> {
                    textName.text = "Pant"
                    // For pant with qty 1.0 the quantity field holds the total, but it is made
                    // invisible below. Otherwise it gets the quantity with the unit price: qty 3.0
                    // and total 6.0 pass 2.0 to toQtyFormattedString.
                    textQty.text =
                        if (rcpt.qty == 1.0) rcpt.total.toAmountFormattedString()
                        else rcpt.qty.toQtyFormattedString(
                            rcpt.total.div(rcpt.qty)
                        )
                    // INVISIBLE rather than GONE keeps the quantity column's space, so names and
                    // prices stay aligned across rows.
                    textQty.visibility = if (rcpt.qty == 1.0) View.INVISIBLE else View.VISIBLE
                    textPrice.text = rcpt.total.toAmountFormattedString()
                }
                else -> {
                    textName.text = rcpt.itemName
                    // Single-quantity rows get an empty string, so a recycled holder does not show
                    // an earlier row's quantity.
                    textQty.text =
                        if (rcpt.qty == 1.0) ""
                        else rcpt.qty
                            .toQtyFormattedString(rcpt.total.div(rcpt.qty))
                    textQty.visibility = if (rcpt.qty == 1.0) View.INVISIBLE else View.VISIBLE
                    textPrice.text = rcpt.total.toAmountFormattedString()
                }
            }
            // The last item row hides its separator but keeps its height.
            separator.visibility = if (lastRow) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Built from the whole receipt, so totals, discount and barcode come from receipt-level fields
     * rather than from the rows.
     */
    class ReceiptFooterItem(val receipt: Receipt) :
        ReceiptListItem<ReceiptItemViewHolder>() {

        override fun equals(other: Any?) = other is ReceiptFooterItem && receipt == other.receipt

        override fun hashCode(): Int {
            return receipt.id.hashCode()
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
        ) = ReceiptFooterViewHolder(view, adapter)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            holder: ReceiptItemViewHolder,
            position: Int,
            payloads: MutableList<Any?>?
        ) {
            (holder as ReceiptFooterViewHolder).set(receipt)
        }

        override fun getLayoutRes() = R.layout.view_receipt_footer
    }

    /**
     * Holds the views for the totals, the staff discount block, the barcode and the two question
     * links.
     */
    class ReceiptFooterViewHolder : ReceiptItemViewHolder {

        val textTotal = itemView.findViewById<TextView>(R.id.viewRcptTotal)
        val textMortgageTotal =
            itemView.findViewById<TextView>(R.id.viewRcptMortgageTotal)
        val textVatTotal = itemView.findViewById<TextView>(R.id.viewRcptVatTotal)
        val textPaymentRef =
            itemView.findViewById<TextView>(R.id.viewRcptPaymentRef)
        val viewRcptPaymentRefAmount =
            itemView.findViewById<TextView>(R.id.viewRcptPaymentRefAmount)
        val viewRcptProblemsTitle =
            itemView.findViewById<TextView>(R.id.viewRcptProblemsTitle)
        val viewRcptProblemsButton =
            itemView.findViewById<TextView>(R.id.viewRcptProblemsButton)

        val viewRcptMortgageTotalRow =
            itemView.findViewById<View>(R.id.viewRcptMortgageTotalRow)

        val viewRcptBarcode =
            itemView.findViewById<ReceiptBarcodeView>(R.id.viewRcptBarcode)

        // staff discount components
        val totalWithStaffDiscountHeader =
            itemView.findViewById<View>(R.id.totalWithStaffDiscountHeader)
        val viewRcptTotalPreStaffDiscount =
            itemView.findViewById<TextView>(R.id.viewRcptTotalPreStaffDiscount)
        val viewRcptStaffDoscountValue =
            itemView.findViewById<TextView>(R.id.viewRcptStaffDoscountValue)

        @JvmOverloads
        constructor(
            view: View,
            adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
            sticky: Boolean = false
        ) : super(view, adapter, sticky)

        /**
         * Every branch sets visibility both ways, because recycled holders keep the state of the
         * receipt they last showed.
         */
        fun set(rcpt: Receipt) {
            textMortgageTotal.text = rcpt.pantTotal.toAmountFormattedString()
            // The pant row is shown only when pantTotal is above zero. Zero or negative totals
            // remove it from the layout.
            viewRcptMortgageTotalRow.visibility = when (rcpt.pantTotal > 0) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            textVatTotal.text = rcpt.vatTotal.toAmountFormattedString()

            // The payment reference amount shows secondTotal, the amount paid after any staff discount.
            viewRcptPaymentRefAmount.text = rcpt.secondTotal.toAmountFormattedString()

            // Starts the total at firstTotal. The staff discount branch below may overwrite it, so
            // this line must stay before that branch.
            textTotal.text = rcpt.firstTotal.toAmountFormattedString()

            // should only be set if staff discount applied.
            if (rcpt.staffDiscount > 0) {
                // With a discount, the pre-discount total moves to its own field and the main
                // total becomes secondTotal.
                viewRcptTotalPreStaffDiscount.text = rcpt.firstTotal.toAmountFormattedString()
                viewRcptStaffDoscountValue.text = rcpt.staffDiscountTotal.toAmountFormattedString()
                textTotal.text = rcpt.secondTotal.toAmountFormattedString()
                totalWithStaffDiscountHeader.visibility = View.VISIBLE
            } else {
                totalWithStaffDiscountHeader.visibility = View.GONE
            }

            // Barcode, only if it's there
            if (rcpt.barcode.isNullOrBlank()) {
                // A null, empty or whitespace-only barcode hides the view, so displayBarcode is
                // never called with it.
                viewRcptBarcode.visibility = View.GONE
            } else {
                viewRcptBarcode.visibility = View.VISIBLE
                viewRcptBarcode.displayBarcode(rcpt.barcode)
            }

            // The links are styled and their listeners set again on every bind, so each recycled
            // holder gets them.
            viewRcptProblemsButton!!.underline()
            // mAdapter is the adapter passed to the constructor. The cast assumes footers are only
            // bound by ReceiptListView.Adapter, the only adapter that creates them here.
            viewRcptProblemsTitle!!.onClick {
                (mAdapter as Adapter).onAskQuestionPressed()
            }
            viewRcptProblemsButton!!.onClick {
                (mAdapter as Adapter).onAskQuestionPressed()
            }
        }
    }


    /**
     * Shared base class, so all three item types can use one holder type parameter and downcast in
     * bindViewHolder.
     */
    open class ReceiptItemViewHolder @JvmOverloads constructor(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false
    ) : FlexibleViewHolder(view, adapter, sticky)

    /**
     * Common parent that fixes the adapter's item type to the three receipt entries.
     */
    abstract class ReceiptListItem<ReceiptItemViewHolder : RecyclerView.ViewHolder>() :
        AbstractFlexibleItem<ReceiptItemViewHolder>()


    /**
     * Public entry point. Each call replaces everything shown with the given receipt.
     */
    fun setData(receipt: Receipt) {
        adapter.setData(receipt)
    }
}
