/*
 * Event "AppActivated" in category "install", with useNewCpEndpoint set to true.
 */
package dk.telvetro.clubsalling

class CSAppActivatedEvent : CSEvent("AppActivated", "install", true)
