/*
 * Resets all lazies registered in LazyRegistry for the given target.
 */
package kotterknife

object KotterKnife {
    fun reset(target: Any) {
        LazyRegistry.reset(target)
    }
}
