/*
 * Keeps a back stack of fragment entries for each navigation root and tracks the current root.
 * addToStack pushes an entry and makes its root current, back pops from the given or current root,
 * and getRootLastStackEntry reads the top entry without popping. reset clears every stack and
 * returns to Home.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import logic.NavigationPresenterView

@InjectViewState
class NavigationPresenter : MvpPresenter<NavigationPresenterView>() {
    var currentNavigationRoot: NavigationRoot = NavigationRoot.Home
    var roots: MutableMap<NavigationRoot, MutableList<StackEntry>> = mutableMapOf()

    fun addToStack(
        root: NavigationRoot,
        fragment: BaseFragment<*>,
        resetStack: Boolean,
        customPopAnimationIn: Int = android.R.animator.fade_in,
        customPopAnimationOut: Int = android.R.animator.fade_out
    ) {
        // A root seen for the first time gets an empty list stored in the map, so later calls
        // reuse that list.
        val currentStack = this.roots[root] ?: mutableListOf<StackEntry>().also { this.roots[root] = it }

        if (resetStack) {
            currentStack.clear()
        }

        // The pop animations go on the entry being covered, not the new one; the new entry gets
        // none here.
        if (currentStack.isNotEmpty()) {
            val last = currentStack.last()
            last.customPopAnimationIn = customPopAnimationIn
            last.customPopAnimationOut = customPopAnimationOut
        }

        currentStack.add(StackEntry(fragment))

        this.currentNavigationRoot = root
    }

    fun back(navigationRoot: NavigationRoot? = null): StackEntry? {
        // A null root falls back to the current one
        val currentRoots = this.roots[navigationRoot ?: this.currentNavigationRoot] ?: return null
        if (currentRoots.isEmpty()) return null

        // Drops the top entry and returns the one now exposed: [A, B] yields A, while [A] yields
        // null and leaves the stack empty.
        currentRoots.removeAt(currentRoots.size - 1)
        return if (currentRoots.isEmpty()) null else currentRoots.last()
    }

    fun getRootLastStackEntry(root: NavigationRoot) : StackEntry? {
        val currentRoots = this.roots[root]

        if(currentRoots != null && currentRoots.isNotEmpty()) {
            return currentRoots.last()
        } else {
            return null
        }
    }

    fun updateCurrentNavigationRootFromNavBar(itemId: Int) {
        // An unknown item id leaves the current root unchanged.
        this.currentNavigationRoot = when (itemId) {
            R.id.menu_navigation_myday -> NavigationRoot.MyDay
            R.id.menu_navigation_mybenefits -> NavigationRoot.MyBenefits
            R.id.menu_navigation_home -> NavigationRoot.Home
            R.id.menu_navigation_mygift -> NavigationRoot.MyGift
            R.id.menu_navigation_shop -> NavigationRoot.Shop
            else -> this.currentNavigationRoot
        }
    }

    fun reset() {
        this.currentNavigationRoot = NavigationRoot.Home
        this.roots.clear()
    }
}
