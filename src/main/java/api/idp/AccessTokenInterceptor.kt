/*
 * Retries a failed HTTP call once with fresh tokens when the server's error body mentions
 * AuthTokenExpiredError. The access token in effect before the call is noted, the call goes down
 * the chain, and any failed body is read into a string and rebuilt so later readers still get it.
 * Refresh goes through AccessTokenProvider under a lock. If no new token comes back, the error
 * body is replaced with a ReLoginRequiredError JSON body.
 */
package api.idp

import dk.telvetro.clubsalling.data.HttpHeaders
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AccessTokenInterceptor(
    private val tokenProvider: AccessTokenProvider
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Captured before the call so that, after an expiry error, a different current value shows
        // another thread has already refreshed.
        val accessToken = tokenProvider.currentToken()
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        else {

            // Taken before string(), which consumes the body; the same content type is reused for
            // every rebuilt body.
            val contentType = response.body?.contentType()
            val responseString = response.body?.string().orEmpty()

            if (responseString.contains("AuthTokenExpiredError")) {

                synchronized(this) {
                    // Another request may already have refreshed the token while this one was in flight
                    val newAccessToken: String? = if (accessToken != tokenProvider.currentToken()) {
                        tokenProvider.currentToken()
                    } else {
                        tokenProvider.refreshToken()
                    }
                    // A null ID token becomes empty, so the header then reads just "Bearer ".
                    val currentIdToken = tokenProvider.currentIdToken().orEmpty()

                    return if (newAccessToken != null) {
                        val newRequest = chain.request()
                            .newBuilder()
                            .removeHeader(HttpHeaders.IDToken)
                            .removeHeader(HttpHeaders.Authorization)
                            .addHeader(HttpHeaders.IDToken, "Bearer $currentIdToken")
                            .addHeader(HttpHeaders.Authorization, "Bearer $newAccessToken")
                            .build()

                        val newResponse = chain.proceed(newRequest)
                        newResponse
                    } else {
                        // Carries the same text that ReLoginRequiredErrorInterceptor searches for.
                        val newResponseBody = "{\"error\": \"ReLoginRequiredError\"}"
                        response.newBuilder()
                            .body(newResponseBody.toResponseBody(contentType))
                            .build()
                    }
                }
            } else {
                val newResponseBody = responseString.toResponseBody(contentType)
                return response.newBuilder().body(newResponseBody).build()
            }
        }
    }
}
