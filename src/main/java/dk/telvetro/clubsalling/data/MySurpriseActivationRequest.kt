/*
 * A request that carries only a clip endpoint string, which cannot be null.
 */
package dk.telvetro.clubsalling.data

data class MySurpriseActivationRequest (
    val clipEndpoint :String
)
