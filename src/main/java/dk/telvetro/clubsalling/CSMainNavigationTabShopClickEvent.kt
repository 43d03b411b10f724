/*
 * Event "ShopTabViewed" in category "navbar", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMainNavigationTabShopClickEvent : CSEvent("ShopTabViewed", "navbar", true) {
}
