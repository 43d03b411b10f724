package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.R
import java.net.URLEncoder

/**
 * The web shop: startShopping posts the member's ShopInitData to the shop's launch URL, which
 * sends the browser on to the redirect URL; onShopReady is called each time a page has loaded.
 */
class ShoppingWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var onShopReady: () -> Unit = {}

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                onShopReady()
            }
        }
    }

    fun setOnShopReady(listener: () -> Unit) {
        onShopReady = listener
    }

    /**
     * A blank url opens the shop's own start page (shopping_redirect_url).
     */
    fun startShopping(url: String) {
        val initData = ShopInitData(
            uid = AppSettings.gigyaUid,
            token = AppSettings.token,
            sessionInfoLoginToken = AppSettings.sessionInfoLoginToken,
            redirectUrl = url.ifBlank { context.getString(R.string.shopping_redirect_url) }
        )
        val form = Gson().toJsonTree(initData).asJsonObject.entrySet()
            .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.asString, "UTF-8")}" }
        postUrl(context.getString(R.string.shopping_launch_post_url), form.toByteArray())
    }

    /**
     * Goes one page back in the shop; false when there is no page to go back to.
     */
    fun back(): Boolean {
        if (!canGoBack()) return false
        goBack()
        return true
    }
}
