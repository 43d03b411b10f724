/*
 * Event "MyDayTabViewed" in category "navbar", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMainNavigationTabMyDayClickEvent : CSEvent("MyDayTabViewed","navbar", true) {

}
