package dk.telvetro.clubsalling

/**
 * Mutable holder for access, ID and refresh tokens, each defaulting to null.
 */
data class TokenExchangeResult (var access_token: String? = null,
                                var id_token: String? = null,
                                var refresh_token: String? = null)
