/*
 * Feeds a fixed list of periods into a RecyclerView, one inflated mini card per row. Each bind
 * hands the card its period and forwards the card's info click through a lambda that reads the
 * adapter's callback at click time, so a handler assigned after binding still receives clicks.
 */
package dk.telvetro.clubsalling.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.databinding.ViewListitemMyperiodMinicardCarBinding

class MyDaysPeriodsAdapter(val periods: List<MyDayPeriod>) :
    RecyclerView.Adapter<MyDaysPeriodsAdapter.ViewHolder>() {

    inner class ViewHolder(binding: ViewListitemMyperiodMinicardCarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val card = binding.mypMiniCardRoot
    }

    var onInfoCardClick: (MyDayPeriod) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ViewListitemMyperiodMinicardCarBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val period = periods[position]

        holder.card.setPeriod(period)
        holder.card.onInfoCardClick = { this.onInfoCardClick(it) }
    }

    override fun getItemCount() = periods.size

    /**
     * Returns null instead of throwing for an index outside 0 until size, such as -1 or size.
     */
    fun getItemByIndex(index: Int) = periods.getOrNull(index)
}
