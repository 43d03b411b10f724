/*
 * Lists the navigation roots that NavigationPresenter keys its stacks by.
 */
package dk.telvetro.clubsalling

enum class NavigationRoot {
    Home, MyDay, MyBenefits, MyGift, MySalling, Shop
}
