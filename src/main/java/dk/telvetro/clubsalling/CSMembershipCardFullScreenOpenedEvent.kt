/*
 * Event "membershipCardDisplayed" in category "membership", no attributes, default endpoint flag.
 */
package dk.telvetro.clubsalling

class CSMembershipCardFullScreenOpenedEvent : CSEvent("membershipCardDisplayed", "membership")
