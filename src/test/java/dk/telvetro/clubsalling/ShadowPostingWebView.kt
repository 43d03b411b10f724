package dk.telvetro.clubsalling

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's web view drops postUrl; this one keeps it as the page loaded (getLastLoadedUrl) with its form data,
 * which [Robo.browse] posts as a browser would. Registered for all tests in robolectric.properties.
 */
@Implements(WebView::class)
class ShadowPostingWebView : ShadowWebView() {
    var lastPost: Pair<String, ByteArray>? = null
        private set

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        loadUrl(url)
        lastPost = url to postData
    }
}
