/*
 * Event "MyGiftRedeemed" in category "mygift", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMyGiftRedeemedEvent : CSEvent("MyGiftRedeemed", "mygift", true)
