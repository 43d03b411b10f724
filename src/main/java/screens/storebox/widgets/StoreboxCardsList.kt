/*
 * A RecyclerView that lists attached cards grouped under name header rows, wired through the
 * recyclical setup. setData sorts the cards, inserts a CPAttachedCardHeader before each new name
 * and replaces the data source contents. Each item type is bound to its own row layout. Row and
 * delete clicks go out through the onCardClick and onDeleteCard callbacks.
 */
package screens.storebox.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.CPAttachedCard
import org.jetbrains.anko.sdk27.coroutines.onClick

class StoreboxCardsList @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Both callbacks default to no-ops and are read at click time, so assigning them after setup
     * still reaches rows that are already bound.
     */
    var onDeleteCard: ((card: CPAttachedCard) -> Unit) = {}
    var onCardClick: ((card: CPAttachedCard) -> Unit) = {}

    private val datasource: DataSource<CPAttachedCard> = dataSourceTypedOf<CPAttachedCard>()

    init {
        this.setup {
            withDataSource(datasource)

            withItem<CPAttachedCard, StoreboxCardsListCardViewHolder>(R.layout.view_storebox_card_row) {
                this.onBind(::StoreboxCardsListCardViewHolder) { index, item ->
                    textPan.text = item.cardNumber
                    // The expiry is passed as month/year, e.g. month 3 and year 27 give "3/27",
                    // before the string resource formats it.
                    textExp.text = context.getString(R.string.StoreBox_CardExpDate_inlist, "${item.expiryMonth}/${item.expiryYear}")

                    // The listener is set again on every bind, so a recycled row deletes its
                    // current item.
                    this.btnDeleteCard.onClick {
                        onDeleteCard.invoke(item)
                    }

                }

                this.onClick {
                    onCardClick.invoke(item)

                }
            }

            withItem<CPAttachedCardHeader, StoreboxCardsListHeaderViewHolder>(R.layout.view_storebox_card_row_header) {
                this.onBind(::StoreboxCardsListHeaderViewHolder) { index, item ->
                    textHeader.text = item.header
                }
            }

        }

    }

    // Sorts the cards by name and inserts a header row before each new name
    fun setData(cards: List<CPAttachedCard>) {

        val groupedList = ArrayList<CPAttachedCard>()
        // Example: names B, A, A become header A, A, A, header B, B; a card with an empty name
        // gets no header if it sorts first.
        var currentHeader = ""
        cards.sortedBy { x -> x.name }.forEach {
            if (currentHeader != it.name) {
                groupedList.add(CPAttachedCardHeader(it.name))
                currentHeader = it.name
            }
            groupedList.add(it)
        }
        // Clearing first means each call replaces the whole list rather than appending.
        datasource.clear()
        datasource.addAll(groupedList)
    }

}
