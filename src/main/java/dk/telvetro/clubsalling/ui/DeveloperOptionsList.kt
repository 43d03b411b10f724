/*
 * Lists every non-hidden TestAction as a row, grouped under a header for its TestSection, using a
 * FlexibleAdapter. A click goes from the adapter's onItemClick to the adapter's listener, and the
 * view passes it on through its own onActionCloseListener for the owner to handle. refresh reads
 * the TestAction values again so that changed visibility or titles appear.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.TestAction
import dk.telvetro.clubsalling.TestSection
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DeveloperOptionsList @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
	var onActionCloseListener: (TestAction) -> Unit = {}

	var adapter: DeveloperOptionsList.Adapter = Adapter()

	init {
		setAdapter(this.adapter)
		// The lambda reads the outer listener only when it is called, so an owner that sets
		// onActionCloseListener after construction still receives clicks.
		this.adapter.onActionCloseListener = {
			onActionCloseListener.invoke(it)
		}
		super.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
	}

	fun refresh() {
		adapter.setData(TestAction.values().asList())
	}

	class Adapter : FlexibleAdapter<TestActionItem>(null),
		FlexibleAdapter.OnItemClickListener {
		var onActionCloseListener: (TestAction) -> Unit = {}

		init {
			addListener(this)
			setData(TestAction.values().asList())
		}

		/**
		 * For example, actions A (section S1), B (hidden), C (S1) and D (S2) give rows A, C and D.
		 * A and C share one S1 header object, D gets its own S2 header, and B is dropped.
		 */
		fun setData(actions: List<TestAction>) {
			val map = mutableMapOf<TestSection, TestActionHeaderItem>()
			val actionitems = mutableListOf<TestActionItem>()
			actions.forEach {
				if (it.shouldHide()) return@forEach

				// One shared header item per section
				if (!map.containsKey(it.section))
					map[it.section] = TestActionHeaderItem(it.section)

				val header = map[it.section]!!
				val action = TestActionItem(header, it)
				actionitems.add(action)
			}
			val data = actionitems
			// updateDataSet replaces the adapter's whole item list with the newly built rows.
			updateDataSet(data)
		}

		override fun onItemClick(view: View?, position: Int): Boolean {
			getItem(position)?.let { onActionCloseListener.invoke(it.action) }
			// The method returns true even when no item exists at the clicked position.
			return true
		}
	}

	class TestActionHeaderItem(
		val secion: TestSection
	) : AbstractHeaderItem<TestSectionItemViewHolder>() {
		init {
			// Headers are marked as disabled and not selectable, so the adapter treats them as
			// plain labels.
			isEnabled = false
			isSelectable = false
		}

		override fun bindViewHolder(
			adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
			holder: TestSectionItemViewHolder,
			position: Int,
			payloads: MutableList<Any>?
		) {
			holder.set(secion)
		}

		override fun createViewHolder(
			view: View,
			adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
		): TestSectionItemViewHolder = TestSectionItemViewHolder(view, adapter)

		/**
		 * Because equality goes by section name, two header objects for the same section count as
		 * the same header.
		 */
		override fun equals(other: Any?) = other is TestActionHeaderItem &&
				this.secion.name == other.secion.name

		override fun hashCode() = secion.hashCode()

		override fun getLayoutRes() = R.layout.view_ng_testsection_row
	}

	class TestActionItem(
		val section: TestActionHeaderItem,
		val action: TestAction
	) : AbstractSectionableItem<TestActionItemViewHolder, TestActionHeaderItem>(section) {
		override fun bindViewHolder(
			adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
			holder: TestActionItemViewHolder,
			position: Int,
			payloads: MutableList<Any>?
		) {
			holder.set(action)
		}

		override fun createViewHolder(
			view: View,
			adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
		) = TestActionItemViewHolder(view, adapter)

		/**
		 * Two rows are equal when their actions have the same name, whatever header they sit
		 * under.
		 */
		override fun equals(other: Any?) = other is TestActionItem && this.action.name == other.action.name

		override fun hashCode() = section.hashCode() * 31 + action.hashCode()

		override fun getLayoutRes() = R.layout.view_ng_testaction_row
	}

	class TestSectionItemViewHolder @JvmOverloads constructor(
		view: View,
		adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
		sticky: Boolean = false
	) : FlexibleViewHolder(view, adapter, sticky) {
		fun set(section: TestSection) {
			this.itemView.findViewById<TextView>(R.id.textSectionName).text = section.title
		}
	}

	class TestActionItemViewHolder @JvmOverloads constructor(
		view: View,
		adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
		sticky: Boolean = false
	) : FlexibleViewHolder(view, adapter, sticky) {
		fun set(action: TestAction) {
			// dynamicTitle is read on every bind, so a refresh shows the updated titles.
			this.itemView.findViewById<TextView>(R.id.textActionName).text = action.dynamicTitle()
		}
	}

}
