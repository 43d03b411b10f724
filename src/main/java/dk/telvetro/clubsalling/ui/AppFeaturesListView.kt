/*
 * Shows every feature in AccountManager.features as a vertical list of rows, each with a name and
 * an on/off switch. The view installs its own adapter and a vertical LinearLayoutManager when it
 * is constructed. The adapter wraps each feature in an item, the item supplies the row layout and
 * binds it through the view holder, and flipping a switch writes the new state back through
 * AccountManager.updateFeature. The feature list is read only when the adapter is built, so later
 * changes appear only after fill() runs again.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.AppFeature

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class AppFeaturesListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Built together with the view, and the adapter's init has already filled it before it is
     * attached below.
     */
    var adapter : Adapter = Adapter()

    init {
        setAdapter(adapter);
        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    class Adapter : FlexibleAdapter<AppFeatureListItem>(null) {
        init {
            fill()
        }

        /**
         * Rebuilds the whole row list from the current AccountManager.features in iteration order.
         * An empty collection gives an empty list.
         */
        fun fill() {
            val items = ArrayList<AppFeatureListItem>()
            for (feature in AccountManager.features) {
                items.add(AppFeatureListItem(feature))
            }
            updateDataSet(items)
        }
    }

    class AppFeatureListItem(val feature: AppFeature) : AbstractFlexibleItem<FeatureItemViewHolder>() {

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FeatureItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            holder.set(feature);
        }

        /**
         * Items compare equal when their feature names match, so two features that share a name
         * count as the same item.
         */
        override fun equals(other: Any?) = feature.name == (other as AppFeatureListItem).feature.name

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FeatureItemViewHolder {
            return FeatureItemViewHolder(view, adapter)
        }

        override fun getLayoutRes() = R.layout.view_listitem_appfeature
    }

    class FeatureItemViewHolder @JvmOverloads constructor(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                sticky: Boolean = false) : FlexibleViewHolder(view, adapter, sticky) {

        val textTitle = itemView.findViewById<TextView>(R.id.textFeatureName)!!
        /**
         * Both lookups use !!, so a row layout missing either id throws when the holder is
         * created.
         */
        val btnToggle = itemView.findViewById<Switch>(R.id.viewFeatureSwitch)!!

        fun set(feature: AppFeature) {
            // The listener is removed first because setting isChecked on a recycled row would
            // otherwise fire the previous feature's listener and send it a wrong update.
            btnToggle.setOnCheckedChangeListener(null)
            btnToggle.isChecked = feature.enabled
            textTitle.text = feature.name
            btnToggle.setOnCheckedChangeListener { _, isChecked ->
                AccountManager.updateFeature(feature.name, isChecked)
            }
        }
    }
}
