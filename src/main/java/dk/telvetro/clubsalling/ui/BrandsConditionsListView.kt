/*
 * Shows a vertical list of brands with their conditions text, framed by a header row and a footer
 * row and optionally grouped under category rows. setData on the view forwards a BrandsContainer
 * to the nested Adapter, which flattens it into ListItem rows and replaces the adapter's data set.
 * Each ListItem picks its own layout and view holder and binds its data when the row is shown.
 * Brand rows start collapsed; a tap on the name or the details flips a flag kept on the item and
 * shows or hides the details text.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.Slide
import com.transitionseverywhere.TransitionManager
import com.transitionseverywhere.TransitionSet

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBrandInfo

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * RecyclerView that builds its own adapter and vertical layout manager on construction, so callers
 * only pass data and scroll positions.
 */
class BrandsConditionsListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    var adapter = Adapter()
    init {
        // Hands the view's own Adapter instance to RecyclerView, so that setData and the list on
        // screen share one adapter.
        super.setAdapter(adapter)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Rebuilds every row from the given container; see Adapter.setData for the order the rows come
     * in.
     */
    fun setData(brands: BrandsContainer) {
        adapter.setData(brands)
    }

    /**
     * The index is an adapter position, so 0 is the header row. An offset of 0 puts the top of
     * that row at the top of the list.
     */
    fun scrollToItem(index: Int) {
        App.self.resources.displayMetrics
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    /**
     * Single header row at position 0. Its text comes from the generic text content.
     */
    class HeaderListItem(val brands: BrandsContainer) : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as HeaderListItemViewHolder).set(brands)
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): HeaderListItemViewHolder {
            return HeaderListItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_brandsconditions_row_header
        }

        /**
         * Equality is by identity, and the fixed hash keeps hashCode consistent with it, since
         * equal objects are the same object.
         */
        override fun equals(other: Any?): Boolean {
            return this === other
        }

        override fun hashCode(): Int {
            return 1449827362
        }

    }

    class HeaderListItemViewHolder(view: View, adapter : FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,  sticky: Boolean = false)
        : BasicViewHolder(view,adapter,sticky) {
        val text = view.findViewById<TextView>(R.id.textBrandsConditionsHeader)

        fun set(brands: BrandsContainer) {
            text.text = BrandsContainer.load().generic?.textContent?.getContentString("S403_Text")
        }
    }

    /**
     * Single footer row, always the last item added by setData.
     */
    class FooterListItem(val brands: BrandsContainer) : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as FooterListItemViewHolder).set(brands)
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FooterListItemViewHolder {
            return FooterListItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_brandsconditions_row_footer
        }

        override fun equals(other: Any?): Boolean {
            return this === other
        }

        override fun hashCode(): Int {
            return 1915874182
        }

    }

    class FooterListItemViewHolder(view: View, adapter : FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,  sticky: Boolean = false)
        : BasicViewHolder(view,adapter,sticky) {
        val text = view.findViewById<TextView>(R.id.textBrandsConditionsFooter)

        fun set(brands: BrandsContainer) {
            text.text = BrandsContainer.load().generic?.textContent?.getContentString("S403_Footer")
        }
    }

    /**
     * Row that titles a group of brands when the list is grouped by category. setData passes the
     * category string as both id and name.
     */
    class CategoryListItem(val categoryId: String, val categoryName: String) : ListItem() {
        /**
         * Position 0 is always the header, so in a grouped list the first category row sits at
         * position 1.
         */
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as CategoryListItemViewHolder).set(categoryName, position == 1)
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): CategoryListItemViewHolder {
            return CategoryListItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_brandsconditions_row_category
        }

        /**
         * Two category rows are equal when their ids match, and hashCode uses the same id, so the
         * two methods agree.
         */
        override fun equals(other: Any?): Boolean {
            return other is CategoryListItem && categoryId == other.categoryId
        }

        override fun hashCode(): Int {
            return categoryId.hashCode()
        }

    }

    class CategoryListItemViewHolder(view: View, adapter : FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,  sticky: Boolean = false)
        : BasicViewHolder(view,adapter,sticky) {
        val textBrandsConditionsCategory = itemView.findViewById<TextView>(R.id.textBrandsConditionsCategory)
        val textBrandsConditionsCategoryTopMargin = itemView.findViewById<View>(R.id.textBrandsConditionsCategoryTopMargin)

        fun set(title: String, firstCategoryInList: Boolean = false)
        {
            textBrandsConditionsCategory.text = title
            textBrandsConditionsCategoryTopMargin.visibility = if (firstCategoryInList) View.VISIBLE else View.VISIBLE
        }
    }
    /**
     * The collapsed flag lives on the item and not on the view holder, so a recycled holder
     * rebinds the expanded or collapsed state the user left on that row.
     */
    class BrandListItem(val brand: HeimdalBrandInfo, var collapsed: Boolean = true) : ListItem() {
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any?>?) {
            (holder as BrandListItemViewHolder).set(brand, this)
        }

        /**
         * Matches only the same brand instance. Equal items share an id and so share a hash.
         */
        override fun equals(other: Any?): Boolean {
            return other is BrandListItem && brand === other.brand
        }

        override fun hashCode(): Int {
            return brand.id.hashCode()
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BrandListItemViewHolder {
            return BrandListItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_brandsconditions_row_brand
        }

    }

    class BrandListItemViewHolder(view: View, adapter : FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,  sticky: Boolean = false)
        : BasicViewHolder(view,adapter,sticky) {
        val textBrandsConditionsItemName = itemView.findViewById<TextView>(R.id.textBrandsConditionsItemName)
        val textBrandsConditionsItemDetails = itemView.findViewById<TextView>(R.id.textBrandsConditionsItemDetails)
        val textBrandsConditionsItemAnimationRoot = itemView.findViewById<ViewGroup>(R.id.textBrandsConditionsItemAnimationRoot)

        /**
         * Runs on every bind, so the click listeners are set again for each item shown in this
         * holder.
         */
        fun set(brand: HeimdalBrandInfo, item: BrandListItem)
        {
            textBrandsConditionsItemName.text = brand.brandName
            textBrandsConditionsItemDetails.text = brand.textContent.getContentString("S403_Text")
            adjustSectionState(item)
            textBrandsConditionsItemName.onClick {
                toggleSectionState(item)
            }
            textBrandsConditionsItemDetails.onClick {
                toggleSectionState(item)
            }
        }

        /**
         * Flips the item's flag and then redraws. Only expanding starts an animation (a 200 ms
         * slide from the top plus a bounds change on the animation root), so collapsing hides the
         * details at once.
         */
        private fun toggleSectionState(item: BrandListItem) {
            item.collapsed = !item.collapsed
            if (!item.collapsed) {
                // Must be called before the visibility changes in adjustSectionState, so that the
                // transition records the start state and animates to the new layout.
                TransitionManager.beginDelayedTransition(textBrandsConditionsItemAnimationRoot,
                        TransitionSet().addTransition(Slide(Gravity.TOP).apply { duration = 200 })
                                .addTransition(ChangeBounds())
                )
            }
            adjustSectionState(item)
        }

        /**
         * Derives both the details visibility and the end icon from item.collapsed alone. For
         * example, collapsed = true gives GONE details and the expand icon.
         */
        private fun adjustSectionState(item: BrandListItem) {
            textBrandsConditionsItemDetails.visibility = if (item.collapsed) View.GONE else View.VISIBLE
            textBrandsConditionsItemName.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.collapsed) R.drawable.ic_section_expand else R.drawable.ic_section_collapse, 0)
        }
    }

    /**
     * Flexible adapter that turns a BrandsContainer into ordered rows. It registers itself as the
     * item click listener.
     */
    class Adapter : FlexibleAdapter<ListItem>(null, null, true), FlexibleAdapter.OnItemClickListener {
        init {
            addListener(this)
        }

        /**
         * Row order is header, then the body, then footer. With more than one category, the body
         * is each category sorted by its string, each followed by its brands sorted by sortOrder.
         * For categories {"B","A"} that gives header, A, A's brands, B, B's brands, footer. With
         * zero or one category, the brands appear in container order and no category rows are
         * added.
         */
        fun setData(brands: BrandsContainer)
        {
            val items = arrayListOf<ListItem>()
            val categories = brands.getAllCategories()
            val categoryAvailable = categories.size > 1
            val sortByBrand = !categoryAvailable
            items.add(HeaderListItem(brands))
            when {
                sortByBrand -> brands.brands.map {
                    items.add(BrandListItem(it))
                }
                else -> {
                    // A brand shows up in the grouped list only if its categoryName equals one of
                    // the returned categories exactly.
                    categories.sortedBy { it }.forEach { category ->
                        items.add(CategoryListItem(category, category))
                        brands.brands
                                .filter { it.categoryName == category }
                                .sortedBy { it.sortOrder }
                                .map {
                            items.add(BrandListItem(it))
                        }
                    }
                }
            }
            items.add(FooterListItem(brands))

            // Replaces the whole data set with the new rows. New BrandListItems start collapsed,
            // so any expanded rows close after setData.
            updateDataSet(items)
        }

        /**
         * Does nothing with the click. Brand rows react through listeners on their own text views.
         */
        override fun onItemClick(view: View, position: Int): Boolean {
            return true // clicks are handled in the viewholder
        }

    }

    /**
     * Common base types that tie each row item to a FlexibleViewHolder subclass, so every item's
     * bindViewHolder can cast to its own holder type.
     */
    abstract class ListItem : AbstractFlexibleItem<BasicViewHolder>()
    abstract class BasicViewHolder(view: View, adapter : FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,  sticky: Boolean = false)
        : FlexibleViewHolder(view,adapter,sticky)


}
