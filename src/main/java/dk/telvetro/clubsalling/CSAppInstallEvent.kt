/*
 * Event "appInstallation" in category "install", keeping the default useNewCpEndpoint false.
 */
package dk.telvetro.clubsalling

class CSAppInstallEvent : CSEvent("appInstallation", "install")
