/*
 * Holds one GeneralContent from a response, defaulting to an empty instance.
 */
package dk.telvetro.clubsalling.data

data class GeneralContentResponse(
    var content: GeneralContent = GeneralContent()
)
