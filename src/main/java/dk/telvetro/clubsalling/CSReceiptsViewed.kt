/*
 * ReceiptsViewed event with useNewCpEndpoint set and no attributes added.
 */
package dk.telvetro.clubsalling

class CSReceiptsViewed: CSEvent(name = "ReceiptsViewed", category = "receipts", useNewCpEndpoint = true)
