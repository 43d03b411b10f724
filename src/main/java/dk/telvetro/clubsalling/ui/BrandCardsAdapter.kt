/*
 * A RecyclerView adapter over a fixed list of brand cards, with one BrandCardView per item reached
 * through the holder's card field. Binding pushes the card into that view and routes its clicks to
 * this adapter's onCardClick, which is read at tap time and so can be set after binding.
 */
package dk.telvetro.clubsalling.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.databinding.ViewListitemBrandcardMinicardBinding

class BrandCardsAdapter(val events: List<HeimdalBrandCard>) : RecyclerView.Adapter<BrandCardsAdapter.ViewHolder>() {

    var onCardClick: (HeimdalBrandCard) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = ViewListitemBrandcardMinicardBinding.inflate(inflater, parent, false)

        val viewHolder = ViewHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = events[position]
        holder.card.setEvent(event)
        // This is reassigned on every bind because holders are recycled across positions.
        holder.card.onCardClick = { e: HeimdalBrandCard -> onCardClick(e) }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * An out-of-range index gives null instead of throwing.
     */
    fun getItemByIndex(index: Int): HeimdalBrandCard? {
        return events.getOrNull(index)
    }

    inner class ViewHolder(itemView: ViewListitemBrandcardMinicardBinding) : RecyclerView.ViewHolder(itemView.root) {
        val card: BrandCardView = itemView.mypMiniCardRoot
    }
}
