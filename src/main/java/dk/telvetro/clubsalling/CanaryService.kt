/*
 * Retrofit API whose one call GETs /version.txt as a raw response body.
 */
package dk.telvetro.clubsalling

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface CanaryService {
    @GET("/version.txt")
    fun toggleCanary(): Call<ResponseBody>
}
