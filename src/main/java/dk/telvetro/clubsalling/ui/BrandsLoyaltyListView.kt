/*
 * Shows a vertical, scrolling list of brands: a top header, then purchased (active) brands, then
 * the remaining (inactive) brands, each group under alphabetical category headers when it spans
 * more than one category, and a read-more footer at the end. The view owns a single Adapter, and
 * that adapter's click handlers forward to the view's own handler properties. setData rebuilds
 * every row from a BrandsContainer and passes the list to FlexibleAdapter.updateDataSet. Each row
 * kind pairs an item class (layout, binding, equality) with a view holder that finds its widgets
 * and sends clicks back through its adapter.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.ext.underline

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

// ------------------------------------------------------------------------------------------------------------------------
// typealias
// ------------------------------------------------------------------------------------------------------------------------

typealias CategoryClickHandler = (categoryId: String, categoryName: String) -> Unit
/**
 * Brand handlers receive the HeimdalBrandInfo behind the tapped row; the active and inactive forms
 * share a signature but stay separate aliases.
 */
typealias InactiveBrandClickHandler = (brand: HeimdalBrandInfo) -> Unit
typealias ActiveBrandClickHandler = (brand: HeimdalBrandInfo) -> Unit
typealias ReadMoreClickHandler = () -> Unit

/**
 * Reassign the handler properties at any time: the adapter reads them again on every click instead
 * of keeping a copy.
 */
class BrandsLoyaltyListView : RecyclerView {
	// ------------------------------------------------------------------------------------------------------------------------
	// properties
	// ------------------------------------------------------------------------------------------------------------------------

	var onCategoryClicked: CategoryClickHandler = { _, _ -> }
	/**
	 * The defaults do nothing, so a click that arrives before a handler is assigned is ignored.
	 */
	var onInactiveBrandClick: InactiveBrandClickHandler = {}
	var onActiveBrandClick: ActiveBrandClickHandler = {}
	var onReadMoreFooterClick: ReadMoreClickHandler = {}

	// ------------------------------------------------------------------------------------------------------------------------
	// model
	// ------------------------------------------------------------------------------------------------------------------------

	var brandsAdapter = Adapter().apply {
		// Each lambda reads the view's property when it is called, not when it is built, so later
		// assignments to the view's handlers take effect without touching the adapter.
		onCategoryClicked = { cat, name -> this@BrandsLoyaltyListView.onCategoryClicked.invoke(cat, name) }
		onInactiveBrandClick = { brand -> this@BrandsLoyaltyListView.onInactiveBrandClick.invoke(brand) }
		onActiveBrandClick = { brand -> this@BrandsLoyaltyListView.onActiveBrandClick.invoke(brand) }
		onReadMoreFooterClick = { this@BrandsLoyaltyListView.onReadMoreFooterClick() }
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------------------------------------------------------

	constructor(ctx: Context): this(ctx, null, 0)
	constructor(ctx: Context, attrs: AttributeSet?): this(ctx, attrs, 0)
	constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

	/**
	 * Runs after the property initialisers above, so brandsAdapter already exists when it is
	 * attached.
	 */
	init {
		adapter = brandsAdapter
		layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
	}

	// ------------------------------------------------------------------------------------------------------------------------

	fun setData(brands: BrandsContainer) {
		// Replaces all rows; see Adapter.setData for the order.
		brandsAdapter.setData(brands)
	}

	/**
	 * The index counts every row, including the top header and category headers, so it is not a
	 * brand's position in the container. An offset of 0 puts that row at the top edge. The cast
	 * needs layoutManager to still be the LinearLayoutManager set in init.
	 */
	fun scrollToItem(index: Int) {
		App.self.resources.displayMetrics
		(layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// adapter
	// ------------------------------------------------------------------------------------------------------------------------

	class Adapter : FlexibleAdapter<ListItem>(null, null, true), FlexibleAdapter.OnItemClickListener {
		var onCategoryClicked: CategoryClickHandler = { _, _ -> }
		var onInactiveBrandClick: InactiveBrandClickHandler = {}
		var onActiveBrandClick: ActiveBrandClickHandler = {}
		var onReadMoreFooterClick: ReadMoreClickHandler = {}

		init { addListener(this) }

		/**
		 * Returns true for every row and does nothing else; each view holder sets up the real
		 * reactions on its own widgets.
		 */
		override fun onItemClick(view: View?, position: Int): Boolean {
			return true
		}

		/**
		 * Builds the rows in this order: header, active block, inactive block, footer. Example:
		 * categories [Wine, Beer] and activeCategories [Beer]. The active block lists
		 * activePurchases flat, with no header, because there is only one active category. The
		 * inactive block then gives header Beer, Beer's inactive brands by sortOrder, header Wine,
		 * and Wine's inactive brands.
		 */
		fun setData(brands: BrandsContainer) {
			val newItems = ArrayList<ListItem>()
			val activeBrands = brands.activePurchases
			val categories = brands.categories
			val activeCategories = brands.activeCategories
			// A category header appears only when a group has at least two categories; with one
			// category or none, brands are listed without headers.
			val categoriesIsMultiCategory = (categories.size > 1)
			val activeCategoriesIsMultiCategories = (activeCategories.size > 1)

			newItems.add(TopHeaderListItem(brands))

			// add active purchases
			if (activeBrands.isNotEmpty()) {
				// The flat path keeps the activePurchases order as given and does no sorting or
				// filtering.
				if (!activeCategoriesIsMultiCategories) {
					for (b in activeBrands)
						newItems.add(ActiveBrandListItem(b))
				}
				else {
					// sortedBy { it } uses natural String order, which is case-sensitive. The name
					// serves as both the header's id and its label.
					for (catName in activeCategories.sortedBy { it }) {
						// Rows come from brands.brands, filtered by category and the active flag.
						// activePurchases only decides whether this block runs at all.
						val activeBrandsInCategory = brands.brands.filter { it.categoryName == catName && it.isActivePurchase }.sortedBy { it.sortOrder }
						// A category with no matching brands gets no header, so a header is never
						// left with nothing under it.
						if (activeBrandsInCategory.isNotEmpty()) {
							newItems.add(ActiveCategoryListItem(catName, catName))
							for (b in activeBrandsInCategory)
								newItems.add(ActiveBrandListItem(b))
						}
					}
				}
			}

			// add remaining brands
			if (!categoriesIsMultiCategory) {
				// Keeps the order of brands.brands and skips only active purchases.
				for (b in brands.brands) {
					if (!b.isActivePurchase)
						newItems.add(InactiveBrandListItem(b))
				}
			}
			else {
				// An inactive brand whose categoryName is not in categories gets no row on this
				// path.
				for (catName in categories.sortedBy { it }) {
					val inactiveBrandsInCategory = brands.brands.filter { it.categoryName == catName && !it.isActivePurchase }.sortedBy { it.sortOrder }
					if (inactiveBrandsInCategory.isNotEmpty()) {
						newItems.add(CategoryListItem(catName, catName))
						for (b in inactiveBrandsInCategory)
							newItems.add(InactiveBrandListItem(b))
					}
				}
			}

			// The header and footer are always added, so an empty container still yields two rows.
			newItems.add(ReadMoreFooterListItem(brands))
			// Hands the finished list to FlexibleAdapter, which swaps it for the current items and
			// uses the items' equals to match old rows with new ones.
			updateDataSet(newItems)
		}
	}

	/**
	 * A basic view holder
	 */
	abstract class BasicViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : FlexibleViewHolder(view, adapter, sticky)

	/**
	 * Base ListItem
	 */
	abstract class ListItem : AbstractFlexibleItem<BasicViewHolder>()

	/**
	 * List item that is the top of the list
	 */
	class TopHeaderListItem(val brands: BrandsContainer) : ListItem() {
		// ------------------------------------------------------------------------------------------------------------------------
		override fun getLayoutRes(): Int = R.layout.view_brandsloyalty_row_topheader
		/**
		 * Builds the holder type that bindViewHolder casts to; the two must stay in step.
		 */
		override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>) = TopHeaderListItemViewHolder(view, adapter)
		override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any>) {
			(holder as TopHeaderListItemViewHolder).set(brands)
		}
		/**
		 * Compares by identity, so a header built by a later setData never equals the previous
		 * one.
		 */
		override fun equals(other: Any?) = (this === other)
		override fun hashCode() = 1449827362
	}

	/**
	 * A top header view holder
	 */
	class TopHeaderListItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : BasicViewHolder(view, adapter, sticky) {
		/**
		 * Both lookups run once per holder. If the layout lacks one of these ids, the assignment
		 * to a non-null type throws.
		 */
		val textBrandsListMasterHeader: TextView = itemView.findViewById(R.id.textBrandsListMasterHeader)
		val imageHeaderLogo: ImageView = itemView.findViewById(R.id.imageHeaderLogo)
		fun set(brands: BrandsContainer) {
			// Falls back to an empty string when generic, textContent or the entry is missing.
			textBrandsListMasterHeader.text = brands.generic?.textContent?.getContentString("S401a_Text") ?: ""
			// When generic or imageContent is null, the safe calls skip the load entirely and the
			// ImageView keeps whatever it showed before.
			brands.generic?.imageContent?.load("logoImage", Imager.genericBrandsListHeaderLogoImage, imageHeaderLogo, R.drawable.ic_gift, R.drawable.ic_gift)
		}
	}

	/**
	 * A read more footer (with link)
	 */
	class ReadMoreFooterListItem(val brands: BrandsContainer) : ListItem() {
		// ------------------------------------------------------------------------------------------------------------------------
		override fun getLayoutRes(): Int = R.layout.view_brandsloyalty_row_readmore
		override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>) = ReadMoreFooterListItemViewHolder(view, adapter)
		override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any>) {
			(holder as ReadMoreFooterListItemViewHolder).set(brands)
		}
		override fun equals(other: Any?) = (this === other)
		override fun hashCode() = 1915874182
	}

	/**
	 * A read more footer view holder
	 */
	class ReadMoreFooterListItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : BasicViewHolder(view, adapter, sticky) {
		val textBrandsReadMoreLink: TextView = itemView.findViewById(R.id.textBrandsReadMoreLink)
		fun set(brands: BrandsContainer) {
			// Underlines the link before the text is set. The click listener set below replaces
			// any earlier one on each bind.
			textBrandsReadMoreLink.underline()
			textBrandsReadMoreLink.text = brands.generic?.textContent?.getContentString("S401a_Link") ?: ""
			// The cast assumes this holder was created by Adapter; with any other FlexibleAdapter
			// it throws.
			textBrandsReadMoreLink.onClick {
				(mAdapter as Adapter).onReadMoreFooterClick()
			}
		}
	}

	/**
	 * An active category header in the list (separation into categories)
	 */
	class ActiveCategoryListItem(val categoryId: String, val categoryName: String) : ListItem() {
		// ------------------------------------------------------------------------------------------------------------------------
		override fun getLayoutRes(): Int = R.layout.view_brandsloyalty_row_category_active
		override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>) = ActiveCategoryListItemViewHolder(view, adapter)
		override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any>) {
			(holder as ActiveCategoryListItemViewHolder).set(categoryName)
		}
		/**
		 * Equality and hashCode both use categoryId only, so headers with the same id count as the
		 * same row across updates.
		 */
		override fun equals(other: Any?): Boolean = (this.categoryId == (other as? ActiveCategoryListItem)?.categoryId)
		override fun hashCode() = this.categoryId.hashCode()
	}

	/**
	 * An active category view holder
	 */
	class ActiveCategoryListItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : BasicViewHolder(view, adapter, sticky) {
		val textBrandsCategoryName: TextView = itemView.findViewById(R.id.textBrandsCategoryName)
		fun set(title: String) {
			textBrandsCategoryName.text = title
		}
	}

	/**
	 * An active brand item (a friendly way to present active brands bought in a list)
	 */
	class ActiveBrandListItem(val brand: HeimdalBrandInfo) : ListItem() {
		// ------------------------------------------------------------------------------------------------------------------------
		override fun getLayoutRes(): Int = R.layout.view_brandsloyalty_row_brand_active
		override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>) = ActiveBrandListItemViewHolder(view, adapter)
		override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any>) {
			(holder as ActiveBrandListItemViewHolder).set(brand)
		}
		/**
		 * Two items are equal only when they hold the very same brand object. Equal items then
		 * share brand.id, so hashCode stays consistent with equals.
		 */
		override fun equals(other: Any?): Boolean = (this.brand === (other as? ActiveBrandListItem)?.brand)
		override fun hashCode() = this.brand.id.hashCode()
	}

	/**
	 * An active brand view holder
	 */
	class ActiveBrandListItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : BasicViewHolder(view, adapter, sticky) {
		/**
		 * ActiveBrandCard shows the brand and reports its own clicks through onBrandClicked.
		 */
		val viewBrandCard: ActiveBrandCard = itemView.findViewById(R.id.viewBrandCard)
		fun set(brand: HeimdalBrandInfo) {
			// Each bind sets the card's brand and replaces its click handler, so a recycled card
			// never reports the brand it showed before.
			viewBrandCard.brand = brand
			// The lambda's brand parameter is the one the card reports, which shadows the bound
			// one; the click goes to Adapter.onActiveBrandClick.
			viewBrandCard.onBrandClicked = { brand ->
				(mAdapter as Adapter).onActiveBrandClick(brand)
			}
		}
	}

	/**
	 * A category header in the list (separation into categories)
	 */
	class CategoryListItem(val categoryId: String, val categoryName: String) : ListItem() {
		// ------------------------------------------------------------------------------------------------------------------------
		override fun getLayoutRes(): Int = R.layout.view_brandsloyalty_row_category
		override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>) = CategoryListItemViewHolder(view, adapter)
		override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any>) {
			(holder as CategoryListItemViewHolder).set(categoryName)
		}
		/**
		 * Same rule as the active category header; the two classes never equal each other because
		 * of the as? cast.
		 */
		override fun equals(other: Any?): Boolean = (this.categoryId == (other as? CategoryListItem)?.categoryId)
		override fun hashCode() = this.categoryId.hashCode()
	}

	/**
	 * A category view holder
	 */
	class CategoryListItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : BasicViewHolder(view, adapter, sticky) {
		val textBrandsCategoryName: TextView = itemView.findViewById(R.id.textBrandsCategoryName)
		fun set(title: String) {
			textBrandsCategoryName.text = title
		}
	}

	/**
	 * An inactive brand item (a friendly way to present brands not bought in a list)
	 */
	class InactiveBrandListItem(val brand: HeimdalBrandInfo) : ListItem() {
		// ------------------------------------------------------------------------------------------------------------------------
		override fun getLayoutRes(): Int = R.layout.view_brandsloyalty_row_brand_inactive
		override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>) = InactiveBrandListItemViewHolder(view, adapter)
		override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<ViewHolder>>, holder: BasicViewHolder, position: Int, payloads: MutableList<Any>) {
			(holder as InactiveBrandListItemViewHolder).set(brand)
		}
		/**
		 * Identity on the brand object, as for active brands; the same brand wrapped in an active
		 * and an inactive item is never equal, since the cast fails.
		 */
		override fun equals(other: Any?): Boolean = (this.brand === (other as? InactiveBrandListItem)?.brand)
		override fun hashCode() = this.brand.id.hashCode()
	}

	/**
	 * An inactive brand view holder
	 */
	class InactiveBrandListItemViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<ViewHolder>>, sticky: Boolean = false) : BasicViewHolder(view, adapter, sticky) {
		/**
		 * Only the name text is clickable; taps elsewhere in the row reach onItemClick, which does
		 * nothing.
		 */
		val textBrandsItemName: TextView = itemView.findViewById(R.id.textBrandsItemName)
		fun set(brand: HeimdalBrandInfo) {
			textBrandsItemName.text = brand.brandName
			// Rebinding replaces the listener, so the click always reports the brand bound last.
			textBrandsItemName.onClick {
				(mAdapter as Adapter).onInactiveBrandClick(brand)
			}
		}
	}

}
