/*
 * Holds a generic brand and a list of brand infos, stored as one JSON string in AppSettings
 * through Gson. load parses that string and save writes the whole container back, so in-memory
 * edits to brands last only once save is called. The other members build views over brands:
 * distinct category names, split by whether a brand is an active purchase, the active purchases
 * sorted, and lookup by id.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings

data class BrandsContainer(
    var generic: HeimdalGenericBrand? = null,
    val brands: MutableList<HeimdalBrandInfo> = mutableListOf()
) {
    companion object {
        fun load(): BrandsContainer {
            // Any failure while reading or parsing gives an empty container instead of an
            // exception, so a corrupt stored value acts as no brands.
            return try {
                val brandsJson = AppSettings.brandsContainerJson
                // A blank string means nothing has been saved yet.
                if (brandsJson.isNotBlank()) {
                    Gson().fromJson(brandsJson, BrandsContainer::class.java)
                }else{
                    BrandsContainer()
                }
            } catch (t: Throwable) {
                BrandsContainer()
            }
        }
    }

    fun save() {
        AppSettings.brandsContainerJson = Gson().toJson(this)
    }

    fun hasActivePurchases(): Boolean {
        return brands.any { it.isActivePurchase }
    }

    fun getAllCategories(): List<String> {
        val categories = mutableListOf<String>()
        for (brand in brands) {
            val categoryName = brand.categoryName
            // The contains check keeps first-seen order and drops duplicates, so brands in
            // categories A, B, A give [A, B].
            if(!categories.contains(categoryName))
                categories.add(categoryName)
        }
        return categories
    }

    /**
     * Holds only the categories of brands that are not active purchases, the complement of
     * activeCategories.
     */
    val categories: List<String> get() {
        val categories = mutableListOf<String>()
        for (brand in brands) {
            if(!brand.isActivePurchase) {
                val categoryName = brand.categoryName
                if (!categories.contains(categoryName))
                    categories.add(categoryName)
            }
        }
        return categories
    }

    val activeCategories: List<String> get() {
        val categories = mutableListOf<String>()
        for (brand in brands) {
            if(brand.isActivePurchase) {
                val categoryName = brand.categoryName
                if (!categories.contains(categoryName))
                    categories.add(categoryName)
            }
        }
        return categories
    }

    val activePurchases: List<HeimdalBrandInfo> get() {
        val brandList = mutableListOf<HeimdalBrandInfo>()

        for (brand in brands) {
            if(brand.isActivePurchase) {
                brandList.add(brand)
            }
        }
        // sortedBy is stable, so purchases with equal sortOrder keep their order in brands.
        return brandList.sortedBy { it.sortOrder }
    }

    fun findBrand(id: String): HeimdalBrandInfo? {
        // If several brands share an id, the earliest one wins, and null comes back when none
        // match.
        return brands.firstOrNull() { it.id == id }
    }
}
