/*
 * Builds and holds the Retrofit clients the app uses to call its backend and its identity service,
 * and supplies stored tokens to the token interceptor. rebuildClient creates every service and
 * must run before any of them is used, so init calls it once. Each backend request passes through
 * the application interceptors in the order they are added, with appendHttpHeaders adding the
 * auth, identity and device headers. Tokens, the user ID and flags are read from AppSettings on
 * every request, while the install ID is read only once. refreshToken writes new tokens back to
 * AppSettings, where later requests pick them up.
 */
package dk.telvetro.clubsalling

import android.os.Build

import api.idp.AccessTokenInterceptor
import api.idp.AccessTokenProvider
import api.idp.AuthAndIdpTokensMismatchErrorInterceptor
import api.idp.ReLoginRequiredErrorInterceptor

import com.google.gson.GsonBuilder

import dk.telvetro.clubsalling.data.ApiError
import dk.telvetro.clubsalling.data.DateTimeConverter
import dk.telvetro.clubsalling.data.HeimdalContent
import dk.telvetro.clubsalling.data.HeimdalContentTypeAdapter
import dk.telvetro.clubsalling.data.HeimdalImageContent
import dk.telvetro.clubsalling.data.HeimdalImageContentTypeAdapter
import dk.telvetro.clubsalling.data.HeimdalMetaContent
import dk.telvetro.clubsalling.data.HeimdalMetaContentTypeAdapter
import dk.telvetro.clubsalling.data.HttpHeaders

import io.jsonwebtoken.Jwts

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HeimdalBackend : AccessTokenProvider {

    /**
     * This is declared above init on purpose, because rebuildClient reads it; if it were declared
     * below, it would still be null when init runs.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateTimeConverter())
        .registerTypeAdapter(HeimdalContent::class.java, HeimdalContentTypeAdapter())
        .registerTypeAdapter(HeimdalImageContent::class.java, HeimdalImageContentTypeAdapter())
        .registerTypeAdapter(HeimdalMetaContent::class.java, HeimdalMetaContentTypeAdapter())
        .create()

    /**
     * Read once when the object is created, so a later change to AppSettings.installId does not
     * reach the trace header.
     */
    private val installId = AppSettings.installId

    init {
        rebuildClient()
    }

    /**
     * These are assigned in rebuildClient; every call replaces them, and any caller that kept an
     * earlier instance goes on using the old client.
     */
    lateinit var idpService: IDPService

    lateinit var clubSallingService: HeimdalClubSallingService

    lateinit var canaryService: CanaryService

    private lateinit var retrofit: Retrofit
    private lateinit var httpClient: OkHttpClient

    fun rebuildClient(){
        var idpServiceUrl = App.self.getString(R.string.idp_token_service_url)
        // This client has no token or header interceptors, so token refresh calls made through it
        // never pass back through AccessTokenInterceptor.
        val idpRetrofit = Retrofit.Builder()
                .baseUrl(idpServiceUrl)
                .client(OkHttpClient().newBuilder().apply {
                    if (App.debuggable) {
                        addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    }
                }.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        idpService = idpRetrofit.create(IDPService::class.java)

        // A non-blank custom endpoint replaces the built-in one, and it only takes effect when
        // rebuildClient runs again.
        val hosts =
            if (AppSettings.customApiEnpoint.isNotBlank()) {
                AppSettings.customApiEnpoint
            } else{
                App.self.getString(R.string.api_endpoint_heimdal)
            }

        httpClient = OkHttpClient().newBuilder().apply {
            addInterceptor(ConnectivityInterceptor())

            // DO NOT SHIP PRODUCTION BUILDS WITH THIS LOGGING
            if (App.debuggable) {
                addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            addInterceptor { appendHttpHeaders(it) }
            // Answers pass back out in the reverse order, so this one sees the ReLoginRequiredError
            // that AccessTokenInterceptor gives for a failed refresh.
            addInterceptor(ReLoginRequiredErrorInterceptor())
            addInterceptor(AccessTokenInterceptor(this@HeimdalBackend))
            addInterceptor(AuthAndIdpTokensMismatchErrorInterceptor())
            addInterceptor { checkForExpiredSession(it) }
            // Each of the connect, read and write phases has its own 60-second limit, and a failed
            // connection may be retried on another route.
            retryOnConnectionFailure(true)
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()


        retrofit = Retrofit.Builder().baseUrl(
            (if (!hosts.startsWith("http")) "https://" else "") + hosts + (if (!hosts.endsWith("/")) "/" else "")
        ).client(httpClient).addConverterFactory(GsonConverterFactory.create(gson)).build()
        clubSallingService = retrofit.create(HeimdalClubSallingService::class.java)

        // It shares the base URL and interceptors, but has no Gson converter, so its calls can
        // only use Retrofit's built-in body types.
        canaryService = Retrofit.Builder().baseUrl(retrofit.baseUrl()).client(httpClient).build().create(
            CanaryService::class.java)
    }

    internal fun appendHttpHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()


        // Requests whose path contains one of these segments get no Authorization or ID token
        // headers, even when the account is linked.
        val isIdpRequired = !request.url.encodedPath.contains("/identity/auth")
            && !request.url.encodedPath.contains("/identity/veri")
            && !request.url.encodedPath.contains("/version.txt")

        if (isIdpRequired && AppSettings.isAccountLinked) {
            val idpToken = AppSettings.pkcsAccessToken

            val token = AppSettings.token

            // Without a stored access token, Authorization carries the ID token alone. With one,
            // Authorization carries the access token and the ID token goes in its own header.
            if (idpToken.isNullOrBlank()) {
                newRequest.addHeader(HttpHeaders.Authorization, "Bearer $token")
            } else {
                newRequest.addHeader(HttpHeaders.Authorization, "Bearer $idpToken")
                newRequest.addHeader(HttpHeaders.IDToken, "Bearer $token")
            }
        }

        if(AppSettings.isAccountLinked){
            newRequest.addHeader("UID", AppSettings.userId)
        }

        if (AppSettings.isCanaryUser) {
            newRequest.addHeader("X-Canary-Enrolled", "true")
        }

        // These headers are added to every request, whether or not the account is linked.
        newRequest.addHeader(HttpHeaders.TraceID, installId)
        newRequest.addHeader(HttpHeaders.CSClientVersion, "3.3.6.491")
        newRequest.addHeader(HttpHeaders.CSClientDevicePlatform, "android")
        newRequest.addHeader(HttpHeaders.CSClientDeviceBrand, Build.BRAND ?: "")
        newRequest.addHeader(HttpHeaders.CSClientDeviceOS, Build.VERSION.SDK_INT.toString())
        newRequest.addHeader(HttpHeaders.CSClientLanguage, App.self.getString(R.string.app_api_language))

        if(AppSettings.isAccountLinked){
            try {
                val token = AppSettings.token.toString();
                // The text is cut just after its last '.', so "a.b.c" becomes "a.b.", an unsigned
                // token that parseClaimsJwt accepts without a key. A token with no '.' becomes
                // empty, parsing throws, and the catch below handles it.
                val withoutSignature = token.substring(0, token.lastIndexOf('.') + 1)
                val jwt = Jwts.parser().parseClaimsJwt(withoutSignature);

                val sub = jwt.body.get("sub");
                if(sub != null) {
                    newRequest.addHeader(HttpHeaders.CSIDPID, sub.toString())
                }
            } catch (e: Throwable) {
                // Any failure while parsing only leaves out the ID header, and the request still
                // goes out.
                e.printStackTrace()
            }
        }

        return chain.proceed(newRequest.build())
    }

    /**
     * The request is passed on unchanged and the response is returned as it is.
     */
    internal fun checkForExpiredSession(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return chain.proceed(originalRequest)
    }

    /**
     * Fetches the user's profile and, with withContent, the content again, so that both match the
     * backend's current (time machine) time. Blocks the calling thread.
     */
    fun getWithPremiumStatus(withProfile: Boolean, withContent: Boolean) = runBlocking {
        if (withProfile) AccountManager.syncProfile()
        if (withContent) AccountManager.sync(silentMode = true)
    }

    /**
     * The error body is parsed with the same Gson converter. A missing body, a parse failure or a
     * null result falls back to an ApiError that holds only the status code and the HTTP message.
     */
    fun getError(response: retrofit2.Response<*>) : ApiError {
        val converter = retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls(0))

        return try {
            converter.convert(response.errorBody()!!)!!
        } catch (ign: Throwable){
            ApiError(response.code().toString(), "", response.message(), "", "")
        }
    }

    override fun currentToken(): String? {
        return AppSettings.pkcsAccessToken
    }

    override fun currentIdToken(): String? {
        return AppSettings.token
    }

    /**
     * The call is synchronous and blocks the calling thread. It returns null when the response
     * fails, when the body is missing, or when the call throws.
     */
    override fun refreshToken(): String? {
        var result: String? = null
        try{
            val refreshResponse = idpService.refreshAccessToken(
                AppSettings.pkcsRefreshToken.orEmpty(),
                AppSettings.pkcsVerifier.orEmpty(),
                grantType = "refresh_token",
                clientId = "CLIENT_ID_PLACEHOLDER"
            ).execute()

            if(refreshResponse.isSuccessful){
                refreshResponse.body()?.let {response ->
                    AppSettings.pkcsAccessToken = response.access_token
                    AppSettings.pkcsRefreshToken = response.refresh_token
                    result = response.access_token
                }
            }
        } catch (e: Throwable){
            e.printStackTrace()
        }

        return result;
    }


}
