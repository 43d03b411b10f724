// Stand-in for com.afollestad:recyclical's data source: a list of items that tells the RecyclerView
// adapter it is attached to about every change.
package com.afollestad.recyclical.datasource

import androidx.recyclerview.widget.RecyclerView

class DataSource<IT : Any> internal constructor() {
    private val items = mutableListOf<IT>()
    internal var adapter: RecyclerView.Adapter<*>? = null

    internal val size: Int get() = items.size

    operator fun get(index: Int): IT = items[index]

    fun add(item: IT) {
        items += item
        adapter?.notifyItemInserted(items.size - 1)
    }

    fun addAll(newItems: Collection<IT>) {
        val start = items.size
        items += newItems
        adapter?.notifyItemRangeInserted(start, newItems.size)
    }

    fun clear() {
        val count = items.size
        items.clear()
        adapter?.notifyItemRangeRemoved(0, count)
    }
}

fun <IT : Any> dataSourceTypedOf(): DataSource<IT> = DataSource()
