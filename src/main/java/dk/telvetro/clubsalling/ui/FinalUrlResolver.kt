/*
 * Makes one HTTP request to shortUrl with redirects turned off and returns the redirect target
 * from the Location header as a Uri. Any other response, or any exception, gives null.
 */
package dk.telvetro.clubsalling.ui

import android.net.Uri

import okhttp3.OkHttpClient
import okhttp3.Request

class FinalUrlResolver(private val shortUrl: String) {

    fun resolve(): Uri? {
        return try {
            val client = OkHttpClient.Builder()
                .followRedirects(false)
                .build()

            val request = Request.Builder()
                .url(shortUrl)
                .build()

            // execute is synchronous, so the calling thread blocks until the server answers.
            val response = client.newCall(request).execute()

            // A 301 whose Location names another address yields that address; a 200 yields null.
            val finalUrl = if (response.isRedirect) {
                response.header("Location")?.let { Uri.parse(it) }
            } else {
                null
            }
            response.close()

            finalUrl
        } catch (e: Exception) {
            null
        }
    }
}
