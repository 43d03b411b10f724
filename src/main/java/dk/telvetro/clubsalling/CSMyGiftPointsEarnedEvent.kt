/*
 * Event "MyGiftPointsEarned" in category "mygift", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSMyGiftPointsEarnedEvent : CSEvent("MyGiftPointsEarned", "mygift", true)
