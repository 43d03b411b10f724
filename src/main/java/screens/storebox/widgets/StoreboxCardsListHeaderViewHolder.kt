/*
 * Caches a header row's title TextView for a RecyclerView adapter to fill when binding.
 */
package screens.storebox.widgets

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.clubsalling.R

class StoreboxCardsListHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textHeader:TextView

    init{
        // Looked up once here, so rebinding a recycled row skips repeated view searches.
        textHeader = itemView.findViewById(R.id.viewTitle)
    }
}
