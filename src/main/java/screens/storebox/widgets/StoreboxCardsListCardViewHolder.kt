/*
 * Holds the views of one card row, found by id once when the holder is made so binding can set
 * them directly. A cast throws if the layout lacks one of these ids.
 */
package screens.storebox.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.R

class StoreboxCardsListCardViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    var iconLogo: ImageView = itemView.findViewById(R.id.ccIcon) as ImageView
    var textPan: TextView = itemView.findViewById(R.id.viewCardPan) as TextView
    var textExp: TextView = itemView.findViewById(R.id.viewCardExp) as TextView
    var btnDeleteCard =  itemView.findViewById(R.id.btnDeleteCard) as View

}
