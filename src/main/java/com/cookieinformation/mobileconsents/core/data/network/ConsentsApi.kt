// Stand-in for part of the cookie-consent SDK (com.cookieinformation:mobileconsents), written from the app's calls.
package com.cookieinformation.mobileconsents.core.data.network

import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItemOption
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentSolution
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** A user's consents for one version of a consent solution, as the consent server takes them. */
data class SaveConsentsRequest(
    val solutionId: String,
    val versionId: String,
    val userId: String,
    val consents: List<ConsentItemOption>,
    val languageCode: String,
    val packageName: String,
    val applicationName: String,
)

interface ConsentsApiInterface {
    suspend fun getLatestConsentSolution(solutionId: String): ConsentSolution
    suspend fun saveConsents(request: SaveConsentsRequest)
}

/** The consent server at [baseUrl], called with the client's id and secret (HTTP Basic). */
class ConsentsApi(
    private val clientId: String,
    private val clientSecret: String,
    private val httpClient: OkHttpClient,
) : ConsentsApiInterface {

    override suspend fun getLatestConsentSolution(solutionId: String): ConsentSolution =
        gson.fromJson(call(Request.Builder().url(url("solutions", solutionId, "latest"))), ConsentSolution::class.java)

    override suspend fun saveConsents(request: SaveConsentsRequest) {
        call(Request.Builder().url(url("consents")).post(gson.toJson(request).toRequestBody(JSON)))
    }

    private fun url(vararg segments: String) =
        baseUrl.toHttpUrl().newBuilder().addPathSegment("v1").apply { segments.forEach { addPathSegment(it) } }.build()

    /** The body of a successful answer; an IOException for an unreachable server or any other answer. */
    private suspend fun call(request: Request.Builder): String = withContext(Dispatchers.IO) {
        httpClient.newCall(request.header("Authorization", Credentials.basic(clientId, clientSecret)).build()).execute().use {
            val body = it.body?.string().orEmpty()
            if (!it.isSuccessful) throw IOException("Consent server answered ${it.code}: $body")
            body
        }
    }

    companion object {
        /** The consent server's base URL, set by the UI SDK's init. */
        @Volatile internal var baseUrl = ""
        private val gson = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()

        val productionHttpClient: OkHttpClient by lazy {
            OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
        }
    }
}
