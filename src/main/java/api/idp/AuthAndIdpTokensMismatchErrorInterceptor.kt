/*
 * Watches failed responses for the text AuthAndIdpTokensMismatchError. When it is found, a
 * ReLoginRequiredErrorUIEvent goes out through App with the errorTraceId that Gson parses from the
 * body, or an empty string if parsing throws. Status and headers pass on unchanged; the body is
 * read once and rebuilt from the string so callers further up can still read it.
 */
package api.idp

import com.google.gson.Gson
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.data.ErrorTraceIdDTO
import dk.telvetro.clubsalling.data.ReLoginRequiredErrorUIEvent
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthAndIdpTokensMismatchErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response

        val contentType = response.body?.contentType()
        val responseString = response.body?.string().orEmpty()

        if (responseString.contains("AuthAndIdpTokensMismatchError")) {
            val errorTraceId = try {
                val errorTraceIdDTO = Gson().fromJson(responseString, ErrorTraceIdDTO::class.java)
                errorTraceIdDTO.errorTraceId.orEmpty()
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
            App.postEvent(ReLoginRequiredErrorUIEvent(errorTraceId))
        }

        return response
            .newBuilder()
            .body(responseString.toResponseBody(contentType))
            .build()
    }
}
