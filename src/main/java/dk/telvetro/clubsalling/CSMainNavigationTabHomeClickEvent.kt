/*
 * Event "HomeTabViewed" in category "navbar", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMainNavigationTabHomeClickEvent : CSEvent("HomeTabViewed", "navbar", true) {

}
