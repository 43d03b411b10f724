/*
 * Event "MyGiftEarned" in category "mygift", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMyGiftEarnedEvent : CSEvent("MyGiftEarned", "mygift", true)
