package kotterknife

import java.util.Collections
import java.util.WeakHashMap

internal object LazyRegistry {
    // Weak keys and weak sets, so neither targets nor their lazies are kept alive here
    private var lazyMap: WeakHashMap<Any, MutableCollection<Lazy<*, *>>> = WeakHashMap()

    fun register(target: Any, lazy: Lazy<*, *>) {
        // Reuses this target's set if there is one, otherwise creates a set backed by a
        // WeakHashMap so its entries are held weakly.
        val collection = lazyMap[target] ?: Collections.newSetFromMap(WeakHashMap<Lazy<*,*>, Boolean>())
        lazyMap[target] = collection
        collection.add(lazy)
    }

    fun reset(target: Any) {
        // An unknown or already collected target has no entry, so nothing is reset.
        val collection = lazyMap[target]
        if (collection != null) {
            collection.forEach {
                it.reset()
            }
        }
    }
}
