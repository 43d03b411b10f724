/*
 * Event for opening the terms screen; it adds no attributes.
 */
package dk.telvetro.clubsalling

class CSTermsScreenOpenedEvent
    : CSEvent(name = "tcOpening", category = "app")
