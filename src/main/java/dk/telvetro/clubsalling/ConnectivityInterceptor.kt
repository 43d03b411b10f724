package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.util.isNetworkAvailable
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that returns the chain's response for the original request.
 */
class ConnectivityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return if (!isNetworkAvailable()) {
            chain.proceed(chain.request())
        } else {
            chain.proceed(chain.request())
        }
    }

}
