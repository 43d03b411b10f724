/*
 * RecyclerView adapter over a fixed list of events. Each row is an EventMiniView taken from the
 * card layout. Binding a row sets its event and routes the card's clicks to the adapter's
 * onCardClick.
 */
package dk.telvetro.clubsalling.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.databinding.ViewListitemEventMinicardCardBinding

class EventsAdapter(val events: List<HeimdalEvent>) : RecyclerView.Adapter<EventsAdapter.ViewHolder>() {

    var onCardClick: (HeimdalEvent) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewListitemEventMinicardCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = events[position]
        holder.card.setEvent(event)
        // The lambda reads onCardClick when the click happens, so replacing it after binding still
        // takes effect.
        holder.card.onCardClick = { cevent -> onCardClick.invoke(cevent) }
    }

    override fun getItemCount(): Int = events.size

    fun getItemByIndex(index: Int): HeimdalEvent? {
        // Returns null instead of throwing, for example index 5 with 3 events.
        return events.getOrNull(index)
    }

    inner class ViewHolder(binding: ViewListitemEventMinicardCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val card: EventMiniView = binding.mypMiniCardRoot
    }
}
