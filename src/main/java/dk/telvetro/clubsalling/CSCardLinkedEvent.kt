/*
 * Event "CardCreated" in category "app", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSCardLinkedEvent : CSEvent("CardCreated", "app", true) {

}
