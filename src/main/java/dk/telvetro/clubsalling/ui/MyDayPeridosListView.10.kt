package dk.telvetro.clubsalling.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.SallingStore
import dk.telvetro.clubsalling.data.StoreWorkSchedule
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPeridosListView(context: Context) : RecyclerView(context) {
    internal var adapter: Adapter? = null

    // List item view holder base class
    abstract class ReceiptItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : FlexibleViewHolder(view, adapter,sticky)

    // List item base class
    abstract class ListItem() : AbstractFlexibleItem<ReceiptItemViewHolder>()

    // Store view holder
    class StoreItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : ReceiptItemViewHolder(view, adapter, sticky) {
        val btnShowStore1: TextView         = itemView.findViewById(R.id.btnShowStore1)
        val btnShowStore2: TextView         = itemView.findViewById(R.id.btnShowStore2)
        val storeName1: TextView            = itemView.findViewById(R.id.storeName1)
        val storeName2: TextView            = itemView.findViewById(R.id.storeName2)
        val storeHours1: TextView           = itemView.findViewById(R.id.storeHours1)
        val storeHours2: TextView           = itemView.findViewById(R.id.storeHours2)
        val btnFacebook: View      = itemView.findViewById(R.id.btnSocialFb)
        val btnInstagram: View     = itemView.findViewById(R.id.btnSocialInstagram)

        fun set(stores: List<SallingStore>) {
            // stores must hold at least one store. An empty list, such as the StoreListItem
            // default, throws here.
            val storeHoursFirstStore: StoreWorkSchedule? = stores[0].findTodaysWorkHours()
            var storeHoursSecondStore: StoreWorkSchedule? = null

            if (stores.size > 1) {
                storeHoursSecondStore = stores[1].findTodaysWorkHours()
            }

            var openingHoursTextFirstStore: String = ""
            var openingHoursTextSecondStore = ""

            if (storeHoursFirstStore != null) {
                // Only the first two characters are kept, so open and close need at least two
                // characters each. For example, "08:00" and "20:00" become "08 - 20".
                val startHours = storeHoursFirstStore.open.substring(0, 2)
                val endHours = storeHoursFirstStore.close.substring(0, 2)
                openingHoursTextFirstStore = App.self.getString(R.string.Stores_ForsideCard_OpenToday_Android, startHours + " - " + endHours)
            }

            if (storeHoursSecondStore != null) {
                val startHours = storeHoursSecondStore.open.substring(0, 2)
                val endHours = storeHoursSecondStore.close.substring(0, 2)
                openingHoursTextSecondStore = App.self.getString(R.string.Stores_ForsideCard_OpenToday_Android, startHours + " - " + endHours)
            }

            /// Check if we need to merge the names of the stores
            // We can only merge them if they exist (stores.size > 1) and if
            // their opening hours for today are the same.
            if (stores.size > 1 && storeHoursFirstStore == storeHoursSecondStore) {
                // Merged layout: one shared hours line and two buttons, with no name labels. When
                // neither store has hours today, both values are null and compare equal, so the
                // rows merge with empty hours text.
                storeName1.visibility = View.GONE
                storeName2.visibility = View.GONE
                storeHours2.visibility = View.GONE

                // Every view's visibility is set explicitly in each branch because recycled
                // holders keep whatever state the last bind left.
                storeHours1.visibility = View.VISIBLE
                btnShowStore1.visibility = View.VISIBLE
                btnShowStore2.visibility = View.VISIBLE

                storeHours1.text = openingHoursTextFirstStore
                btnShowStore1.text = stores[0].metaContent.data.name
                // The tag carries the store id that the click handler passes on as a string.
                btnShowStore1.tag = stores[0].id

                btnShowStore2.text = stores[1].metaContent.data.name
                btnShowStore2.tag = stores[1].id
            } else {
                storeName1.visibility = View.VISIBLE
                storeHours1.visibility = View.VISIBLE
                btnShowStore1.visibility = View.VISIBLE

                storeName1.text = stores[0].metaContent.data.name
                storeHours1.text = openingHoursTextFirstStore
                btnShowStore1.text = stores[0].metaContent.data.name
                btnShowStore1.tag = stores[0].id

                if (stores.size > 1) {
                    storeName2.visibility = View.VISIBLE
                    storeHours2.visibility = View.VISIBLE
                    btnShowStore2.visibility = View.VISIBLE

                    storeName2.text = stores[1].metaContent.data.name
                    storeHours2.text = openingHoursTextSecondStore
                    btnShowStore2.text = stores[1].metaContent.data.name
                    btnShowStore2.tag = stores[1].id
                } else {
                    storeName2.visibility = View.GONE
                    storeHours2.visibility = View.GONE
                    btnShowStore2.visibility = View.GONE
                }
            }

            // Listeners are set again on every bind, replacing earlier ones. The holder's adapter
            // must be an Adapter, otherwise the cast throws on click.
            btnShowStore1.onClick { (mAdapter as Adapter).storeClickListener(btnShowStore1.tag.toString()) }
            btnShowStore2.onClick {  (mAdapter as Adapter).storeClickListener(btnShowStore2.tag.toString()) }

            btnFacebook.onClick { (mAdapter as Adapter).facebookLinkListener() }
            btnInstagram.onClick { (mAdapter as Adapter).instagramLinkListener() }
        }
    }

    // Store list item
    class StoreListItem(val stores: List<SallingStore> = emptyList()) : ListItem() {

        /**
         * Equality ignores the stores, so any two store rows count as the same item to the
         * adapter.
         */
        override fun equals(other: Any?): Boolean {
            return other is StoreListItem
        }

        // Fixed hash: every store row counts as the same item
        override fun hashCode(): Int {
            return -1973855818
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_store_row
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): StoreItemViewHolder {
            return StoreItemViewHolder(view, adapter)
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            (holder as StoreItemViewHolder).set(stores)
        }
    }

    // Surprise list item
    class SurpriseCardListItem(val surprise: HeimdalSurprise = HeimdalSurprise())
        : ListItem() {

        /**
         * Equality ignores which surprise the item holds.
         */
        override fun equals(other: Any?): Boolean {
            return other is SurpriseCardListItem
        }

        override fun hashCode(): Int {
            // The hash follows the surprise id. For example, id 7 hashes as "Surprise7".
            return "Surprise${surprise.id}".hashCode()
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_frontcard_surprise
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): SurpriseItemViewHolder {
            return SurpriseItemViewHolder(view, adapter)
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ReceiptItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            (holder as SurpriseItemViewHolder).set(surprise)
        }
    }

}
