/*
 * Holds one nullable url string for linking a card.
 */
package dk.telvetro.clubsalling.data

data class CPLinkCardUrl(
    var url: String? = null,
)
