/*
 * Posts a ReLoginRequiredErrorUIEvent through App when a failed response body contains
 * ReLoginRequiredError, the same text AccessTokenInterceptor writes when a refresh yields no
 * token. The event's trace id comes from Gson parsing of the body, or is empty if parsing throws.
 * The body is consumed and rebuilt from the string so later readers still get it.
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

class ReLoginRequiredErrorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response

        val contentType = response.body?.contentType()
        val responseString = response.body?.string().orEmpty()

        if (responseString.contains("ReLoginRequiredError")) {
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
