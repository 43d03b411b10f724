/*
 * Retrofit interface for an identity provider. The two token methods post form fields to the token
 * endpoint. The two profile methods take the Authorization header value as an explicit argument
 * instead of relying on the client.
 */
package dk.telvetro.clubsalling

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface IDPService {
    /**
     * Exchanges an authorization code together with its code_verifier, as in the PKCE code grant;
     * the caller supplies grantType.
     */
    @FormUrlEncoded
    @POST("token")
    fun exchangeTokens(
            @Field("code") authCode: String,
            @Field("code_verifier") verifier: String,
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String): Call<TokenExchangeResult>

    @FormUrlEncoded
    @POST("token")
    fun refreshAccessToken(
            @Field("refresh_token") refreshToken: String,
            @Field("code_verifier") verifier: String,
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String): Call<TokenExchangeResult>

    /**
     * The leading slash resolves from the host root, ignoring any base URL path. The raw
     * ResponseBody comes back undecoded, so the caller parses it and must close it.
     */
    @GET("/userProfile")
    suspend fun getUserProfileAsync(
          @Header("Authorization") authToken: String
    ): ResponseBody


    /**
     * Suspend with no return value, so Retrofit discards the reply body and throws on a non-2xx
     * status.
     */
    @POST("/userProfile")
    suspend fun updateUserProfile(
            @Header("Authorization") authToken: String,
            @Body request: RequestBody
    )
}
