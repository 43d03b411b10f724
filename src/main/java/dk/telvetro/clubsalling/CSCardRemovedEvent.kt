/*
 * Event "CardRemoved" in category "app", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSCardRemovedEvent : CSEvent("CardRemoved", "app", true)
