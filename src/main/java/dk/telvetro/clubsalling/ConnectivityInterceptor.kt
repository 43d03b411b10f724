package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.util.isNetworkAvailable
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that fails the request with NoNetworkError when there is no network.
 */
class ConnectivityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (!isNetworkAvailable()) {
            throw NoNetworkError()
        } else {
            chain.proceed(chain.request())
        }
    }

}
