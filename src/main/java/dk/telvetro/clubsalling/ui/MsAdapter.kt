/*
 * Binds a fixed list of MySurprise items to mini-card views in a RecyclerView, one card per entry.
 * Each bound card forwards its info click to the adapter's onInfoCardClick, which callers may
 * replace at any time.
 */
package dk.telvetro.clubsalling.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.MySurprise

class MsAdapter(val surprises: List<MySurprise>) : RecyclerView.Adapter<MsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_listitem_mysurprise_minicard_car, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: MySurpriseMiniView = itemView.findViewById<View>(R.id.surpriseCardRootMini) as MySurpriseMiniView
    }

    var onInfoCardClick: (MySurprise) -> Unit = {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        surprises[position].let { surprise ->
            holder.card.setSurprise(surprise)
            // Wrapping the callback instead of assigning it directly means the current
            // onInfoCardClick is read at click time, so a later replacement also reaches cards
            // that are already bound.
            holder.card.onInfoCardClick = { s ->
                onInfoCardClick(s)
            }
        }
    }

    override fun getItemCount(): Int {
        return surprises.size
    }

    /**
     * Returns null for an index outside 0 until the list size instead of throwing.
     */
    fun getItemByIndex(index: Int): MySurprise? = surprises.getOrNull(index)
}
