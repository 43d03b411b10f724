/*
 * Each invocation builds and returns a new ShopFragment, never a shared one.
 */
package dk.telvetro.clubsalling.ui

object ShopFragmentFactory: () -> ShopFragment {
    override fun invoke(): ShopFragment {
        return ShopFragment()
    }
}
