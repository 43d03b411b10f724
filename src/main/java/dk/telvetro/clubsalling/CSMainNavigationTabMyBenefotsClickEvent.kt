/*
 * Event "MyBenefitsTabViewed" in category "navbar", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMainNavigationTabMyBenefotsClickEvent : CSEvent("MyBenefitsTabViewed", "navbar", true) {

}
