/*
 * AccessTokenInterceptor reads the current tokens here and treats a null refresh as failed.
 */
package api.idp

interface AccessTokenProvider {
    fun currentToken(): String?

    fun currentIdToken(): String?

    fun refreshToken(): String?
}
