/*
 * Shows receipts as a vertical RecyclerView of overlapping cards. setData reverses the input and
 * wraps each Receipt in a ReceiptsListItemView, whose view holder binds date, store and formatted
 * total. Taps reach the nested Adapter's onReceiptSelected, which the view forwards to its own
 * onReceiptSelected. MarginItemDecoration gives every row but the top one a negative top offset,
 * so the cards stack onto each other.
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
import dk.telvetro.clubsalling.ext.toAmountFormattedString
import dk.telvetro.clubsalling.ext.toReceiptDateFormattedString

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale

import org.jetbrains.anko.sdk27.coroutines.onClick

class ReceiptsListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
)
  : RecyclerView(context, attrs, defStyleAttr) {


  class ReceiptListItemViewHolder @JvmOverloads constructor(
    view: View,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    sticky: Boolean = false
  ) : FlexibleViewHolder(view, adapter, sticky) {
    val textDate = itemView.findViewById<TextView>(R.id.textRcptDate)
    val textStore = itemView.findViewById<TextView>(R.id.textRcptStore)
    val textTotal = itemView.findViewById<TextView>(R.id.textRcptTotal)
    val root = itemView.findViewById<View>(R.id.viewRcptEntryRoot)


    /**
     * Each rebind replaces the click listener with one for the new receipt. The cast requires the
     * holder to live inside ReceiptsListView.Adapter.
     */
    fun set(rcpt: Receipt) {
      textDate.text = rcpt.ts.toReceiptDateFormattedString()
      textStore.text = rcpt.storeName
      textTotal.text = rcpt.secondTotal.toAmountFormattedString().toUpperCase(Locale.ROOT)
      root.onClick {
        (mAdapter as Adapter).onReceiptSelected(rcpt)
      }

    }
  }

  class ReceiptsListItemView(val card: Receipt) : AbstractFlexibleItem<ReceiptListItemViewHolder>() {

    override fun bindViewHolder(
      adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
      holder: ReceiptListItemViewHolder,
      position: Int,
      payloads: MutableList<Any>?
    ) {
      holder.set(card)
    }

    /**
     * Equality compares the whole Receipt, while hashCode uses only its id.
     */
    override fun equals(other: Any?): Boolean = other is ReceiptsListItemView && card == other.card

    override fun hashCode(): Int {
      return card.id.hashCode()
    }

    override fun createViewHolder(
      view: View,
      adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ReceiptListItemViewHolder {
      return ReceiptListItemViewHolder(view, adapter, false)
    }

    override fun getLayoutRes(): Int = R.layout.view_receiptslist_row
  }

  /**
   * Starts with no items. Rows arrive only through setData, which replaces the whole data set.
   */
  class Adapter : FlexibleAdapter<ReceiptsListItemView>(null) {
    var headerTextView: View? = null
    var onReceiptSelected: (Receipt) -> Unit = {}

    fun setData(cards: List<Receipt> = emptyList()) {
      updateDataSet(cards.map { ReceiptsListItemView(it) })
    }
  }

  var adapter = Adapter()
  var onReceiptSelected: (Receipt) -> Unit = {}

  init {
    setAdapter(adapter)
    // The lambda reads the view's onReceiptSelected at tap time, so a handler assigned after
    // construction still takes effect.
    this.adapter.onReceiptSelected = {
      onReceiptSelected(it)
    }
    // reverseLayout draws adapter position 0 at the bottom and higher positions above it.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true).apply {
      stackFromEnd = true
    }
    addItemDecoration(MarginItemDecoration())
  }

  fun setData(cards: List<Receipt> = emptyList()) {
    // Reversing before the reversed layout keeps the input order top to bottom. For example, [A,
    // B, C] becomes positions C0, B1, A2, so A is drawn on top and C at the bottom.
    adapter.setData(cards.reversed())
  }

  class MarginItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Dimensions are read once per decoration from the application resources and truncated from
     * float pixels to int.
     */
    val leftMargin = App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_margin_left).toInt()
    val rightMargin = App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_margin_right).toInt()
    val topMargin = App.self.resources.getDimension(R.dimen.feature_redesign_receipts_rcptslistrow_margin_top).toInt()
    val bottomMargin = App.self.resources.getDimension(R.dimen.feature_redesign_receipts_rcptslistrow_margin_bottom).toInt()
    val overlapping = App.self.resources.getDimension(R.dimen.feature_receipts_rcptslistrow_overlapping_vertical).toInt()

    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: State
    ) {
      val adapterPosition = parent.getChildAdapterPosition(view)
      // Index of the last adapter item, which is -1 for an empty list, so no position matches it.
      val totalCount = (parent.adapter?.itemCount ?: 0) - 1
      // Only the last item gets a top margin; all others overlap the one above
      outRect.top = if (adapterPosition == totalCount) topMargin else -overlapping
      outRect.left = leftMargin
      outRect.right = rightMargin
      // Position 0 is the bottom row in the reversed layout, so only it gets the bottom margin.
      // With three items, position 2 gets topMargin, and positions 1 and 0 get -overlapping.
      outRect.bottom = if (parent.getChildAdapterPosition(view) == 0) bottomMargin else 0

    }
  }
}
