/*
 * Event for opening the receipt list; it adds no attributes.
 */
package dk.telvetro.clubsalling

class CSReceiptsScreenOpenedEvent
    : CSEvent(name = "receiptsListOpening", category = "receipts")
