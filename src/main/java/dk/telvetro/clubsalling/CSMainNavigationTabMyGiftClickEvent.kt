/*
 * Event "MyGiftTabViewed" in category "navbar", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMainNavigationTabMyGiftClickEvent : CSEvent("MyGiftTabViewed", "navbar", true){

}
