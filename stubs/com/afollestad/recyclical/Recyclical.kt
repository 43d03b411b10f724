// Stand-in for com.afollestad:recyclical: RecyclerView.setup { withDataSource(); withItem<T, VH>(layout)
// { onBind(); onClick() } } builds a RecyclerView adapter that picks each item's definition by its class.
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource

class ItemDefinition<IT : Any, VH : RecyclerView.ViewHolder> @PublishedApi internal constructor(
    internal val itemClass: Class<IT>,
    internal val layoutRes: Int
) {
    /**
     * Gives the click block only the clicked item. The library's click receiver also offers
     * selection calls such as isSelected and toggleSelection, and this stub has none of them.
     */
    class ClickedItem<IT>(val item: IT)

    private var creator: ((View) -> VH)? = null
    private var binder: (VH.(index: Int, item: IT) -> Unit)? = null
    private var clickListener: (ClickedItem<IT>.(index: Int) -> Unit)? = null

    fun onBind(viewHolderCreator: (View) -> VH, block: VH.(index: Int, item: IT) -> Unit) = apply {
        creator = viewHolderCreator
        binder = block
    }

    fun onClick(block: ClickedItem<IT>.(index: Int) -> Unit) = apply { clickListener = block }

    internal fun create(view: View): VH = checkNotNull(creator) { "onBind() is missing for ${itemClass.name}" }(view)

    @Suppress("UNCHECKED_CAST")
    internal fun bind(holder: RecyclerView.ViewHolder, index: Int, item: Any) {
        binder?.invoke(holder as VH, index, item as IT)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun click(index: Int, item: Any) {
        clickListener?.invoke(ClickedItem(item as IT), index)
    }
}

class RecyclicalSetup internal constructor() {
    internal var dataSource: DataSource<*>? = null
    internal val definitions = mutableListOf<ItemDefinition<*, *>>()

    fun withDataSource(dataSource: DataSource<*>) {
        this.dataSource = dataSource
    }

    @PublishedApi
    internal fun add(definition: ItemDefinition<*, *>) {
        definitions += definition
    }
}

inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> RecyclicalSetup.withItem(
    layoutRes: Int,
    noinline block: ItemDefinition<IT, VH>.() -> Unit
) = add(ItemDefinition<IT, VH>(IT::class.java, layoutRes).apply(block))

fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit) {
    val setup = RecyclicalSetup().apply(block)
    val source = checkNotNull(setup.dataSource) { "withDataSource() is missing" }
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = RecyclicalAdapter(setup.definitions, source).also { source.adapter = it }
}

private class RecyclicalAdapter(
    private val definitions: List<ItemDefinition<*, *>>,
    private val source: DataSource<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = source.size

    override fun getItemViewType(position: Int): Int {
        val itemClass = source[position].javaClass
        return definitions.indexOfFirst { it.itemClass == itemClass }
            .also { check(it >= 0) { "No withItem() for ${itemClass.name}" } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val definition = definitions[viewType]
        val holder = definition.create(LayoutInflater.from(parent.context).inflate(definition.layoutRes, parent, false))
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) definition.click(index, source[index])
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        definitions[getItemViewType(position)].bind(holder, position, source[position])
    }
}
