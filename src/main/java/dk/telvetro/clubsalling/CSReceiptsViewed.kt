package dk.telvetro.clubsalling

/**
 * Major event with no attributes, separate from the non-major receiptsListOpening.
 */
class CSReceiptsViewed: CSEvent(eventName = "ReceiptsViewed", category = "receipts", isMajor = true)
