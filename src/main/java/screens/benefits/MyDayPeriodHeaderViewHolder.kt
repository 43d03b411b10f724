/*
 * Holds one period-header row and looks up its text view once, when the holder is created.
 */
package screens.benefits

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.R

class MyDayPeriodHeaderViewHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView)
{
    var textHeaderView: TextView
    init {
        textHeaderView = itemView.findViewById(R.id.textHeader)
    }
}
