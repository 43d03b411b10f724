/*
 * Runs a web flow in a WebView inside this FrameLayout and reports through Callback when a
 * navigation reaches a stop or cancel URL. startFlow records the two URL fragments, resets the
 * per-flow flags, then loads the start page by POST or GET. The main WebViewClient checks each URL
 * in shouldOverrideUrlLoading and onPageStarted, and postbackHandled lets only the first match
 * through. When a page opens a new window, a popup WebView is stacked on top; on one callback page
 * the popup passes a message back to the main page and then removes itself. onBackPressed closes
 * the popup before it navigates back.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.HttpHeaders
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Webview wrapper that enables intercepting url-patterns as 'finish' trigger.
 * Watch for url-callbacks & react accordingly */
class InterceptingWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object{
        val TAG = "InterceptingWebView"
    }

    /**
     * Fragment matched case-insensitively against URLs; null or blank turns the stop check off.
     */
    private var stopUrl: String? = null
    /**
     * Same rule as stopUrl, for the cancel outcome.
     */
    private var cancelUrl: String? = null
    /**
     * Becomes true when the first termination URL is reported, and stays true until the next
     * startFlow, so later matches are ignored.
     */
    private var postbackHandled: Boolean = false
    /**
     * Set together with postbackHandled, but only on the onPageStarted path; startFlow resets it.
     */
    private var urlReturned: Boolean = false
    /**
     * While null, every event is dropped, because each call goes through callback?.
     */
    var callback: Callback? = null

    /**
     * Assigned in setupWebView from init, so it is ready before any public method can run.
     */
    private lateinit var masterWebView: WebView

    /**
     * Holds at most one popup; it is non-null only while a popup is attached above masterWebView.
     */
    private var popupWebView: WebView? = null

    /**
     * Keeps onInitialPageLoaded to one call per flow.
     */
    private var initialPageWasLoaded = false
    init {
        setupWebView()
    }

    private fun setupWebView() {
        masterWebView = WebView(context).apply {
            with(settings) {
                setPluginState(WebSettings.PluginState.ON)
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                // Together with multiple-window support, this lets window.open calls reach
                // onCreateWindow instead of loading in the same view.
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                webViewClient = WebViewClient()
                builtInZoomControls = true
                domStorageEnabled = true
                displayZoomControls = false
            }

            webChromeClient = object : WebChromeClient(){
                // Builds a new popup WebView, replaces any existing one and hands it to the
                // requesting WebView; returning true tells WebView that the window was created.
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message
                ): Boolean {
                    val popupWebView = WebView(this@InterceptingWebView.context).apply {
                        isVerticalScrollBarEnabled = false
                        isHorizontalScrollBarEnabled = false
                        with(settings) {
                            javaScriptEnabled = true
                            savePassword = true
                            saveFormData = true
                        }

                        webViewClient = object: WebViewClient(){
                            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                                System.err.println("> POP SOUL >>>>>>>> $url")
                                return super.shouldOverrideUrlLoading(view, url)
                            }
                            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                                System.err.println("> POP OPS >>>>>>>> $url")
                            }
                            override fun onPageFinished(view: WebView, url: String) {
                                System.err.println("> POP OPF >>>>>>>> $url")
                                //Check for facebook login callback
                                if(url.contains("GSLogin.aspx?code=", true)){
                                    // Each evaluateJavascript runs asynchronously, so the nesting
                                    // forces this order: redefine broadcastEvent to store its
                                    // arguments in zz1 and zz2, call the page's broadcast(), read
                                    // zz2, then read zz1.
                                    view.evaluateJavascript("window.broadcastEvent = function(id, strResponse, requestDomain){ window.zz1 = id + '=' + strResponse; window.zz2 = requestDomain;};"){ str
                                        -> view.evaluateJavascript("window.broadcast();"){
                                            view.evaluateJavascript("window.zz2;"){ requestDomain ->
                                                view.evaluateJavascript("window.zz1;") { strResponse ->
                                                    System.err.println("> POP FB AUTH DATA >>>>>>>\npostMessage: $strResponse\norigin: $requestDomain\n\n")
                                                    // evaluateJavascript returns JSON-encoded results,
                                                    // so a string comes back quoted; a zz1 of abc=1
                                                    // arrives as "abc=1" and drops straight in as a JS
                                                    // literal. Once the message is posted, the popup is
                                                    // detached and destroyed.
                                                    masterWebView.evaluateJavascript("window.postMessage($strResponse, $requestDomain);"){
                                                        this@InterceptingWebView.removeView(this@InterceptingWebView.popupWebView)
                                                        this@InterceptingWebView.popupWebView?.destroy()
                                                        this@InterceptingWebView.popupWebView = null
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                                System.err.println("> POP ORE >>>>>>>> $failingUrl")
                            }
                        }
                    }
                    // Only one popup is kept, so an older one is detached and destroyed first.
                    this@InterceptingWebView.popupWebView?.let { oldPopupWebView ->
                        this@InterceptingWebView.removeView(oldPopupWebView)
                        oldPopupWebView.destroy()
                    }

                    this@InterceptingWebView.popupWebView = popupWebView
                    // Added after masterWebView, so the FrameLayout draws it on top.
                    this@InterceptingWebView.addView(this@InterceptingWebView.popupWebView);

                    // The transport carries the new WebView back to the WebView that asked for the
                    // window, and sendToTarget completes that handoff.
                    var webViewTransport = resultMsg.obj as WebView.WebViewTransport
                    webViewTransport.webView = popupWebView
                    resultMsg.sendToTarget()
                    return true
                }
            }

            webViewClient = object : WebViewClient() {
                // On the first termination match, returning true stops that URL from loading.
                // Before that match and after it, every URL loads normally.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    System.err.println("WebView url trap test: >> $url")
                    return when {
                        postbackHandled -> {
                            super.shouldOverrideUrlLoading(view, url)
                        }
                        urlMatchesTerminationPattern(url) -> {
                            postbackHandled = true
                            processResultCallback(url)
                            return true // url is handled and should not start loading.
                        }
                        else -> {
                            super.shouldOverrideUrlLoading(view, url)
                        }
                    }
                }

                // Loads started by loadUrl or postUrl do not pass through
                // shouldOverrideUrlLoading, so this catches matches there. The matching page still
                // loads.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    System.err.println(">>>>>>>>> $url")
                    when {
                        urlReturned -> {}
                        postbackHandled -> {}
                        urlMatchesTerminationPattern(url) -> {
                            postbackHandled = true
                            processResultCallback(url)
                            urlReturned = true
                        }
                        else -> {
                            super.onPageStarted(view, url, favicon)
                        }
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // startFlow resets the flag, so each new flow fires this again on its first
                    // finished page.
                    if(!initialPageWasLoaded) {
                        callback?.onInitialPageLoaded()
                        initialPageWasLoaded = true
                    }
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    when {
                        // Errors on stop or cancel URLs are not reported, because reaching those
                        // URLs ends the flow.
                        urlMatchesTerminationPattern(failingUrl) -> {
                            //Normal flow, no need to report this error.
                            true
                        }
                        else -> {
                            callback?.onWebError(errorCode, description, failingUrl)
                        }
                    }
                }
            }
        }

        addView(masterWebView)
    }

    /** Checks for whether the given url matches the one of the two termination callback urls(stop- or cancel url). */
    private fun urlMatchesTerminationPattern(url: String): Boolean {
        System.err.println(">>> IWV stop url match: $url")
        return when {
            stopUrl != null && !stopUrl!!.isBlank() && url.lowercase().contains(stopUrl!!.lowercase()) -> true
            cancelUrl != null && !cancelUrl!!.isBlank() && url.lowercase().contains(cancelUrl!!.lowercase()) -> true
            else -> false
        }
    }

    private fun processResultCallback(url: String) {
        System.err.println(">>> processResultCallback: $url")
        callback?.let {
            when {
                // Uses the same order as the matcher, so a URL containing both fragments counts as
                // completed.
                stopUrl != null && !stopUrl!!.isBlank() && url.lowercase().contains(stopUrl!!.lowercase()) ->
                    it.onFlowCompleted(url)
                cancelUrl != null && !cancelUrl!!.isBlank() && url.lowercase().contains(cancelUrl!!.lowercase()) ->
                    it.onFlowCancelled(url)
            }
        }
    }


    fun startFlow(url: String, stopUrl: String, cancelUrl: String? = null, postParams: Map<String, String>? = null) {
        this.stopUrl = stopUrl
        this.cancelUrl = cancelUrl
        initialPageWasLoaded = false
        postbackHandled = false
        urlReturned = false
        Log.d(TAG, "Starting web flow for url: $url and stopUrl: $stopUrl")
        // With non-empty params the page is loaded by POST and the header-bearing GET below is
        // skipped; null or empty params fall through to that GET.
        postParams?.let {
            if (it.isNotEmpty()) {
                val postData  = StringBuilder()
                try {
                    // Pairs are joined in the map's key order; {a="x y", b="1"} becomes a=x+y&b=1,
                    // since URLEncoder turns a space into +.
                    for (param in postParams!!.keys) {
                        if (postData.isNotEmpty()) {
                            postData.append("&")
                        }
                        postData.append(param).append("=")
                        postData.append(URLEncoder.encode(postParams!![param], "UTF-8"))
                    }
                    masterWebView.postUrl(url, postData.toString().toByteArray())
                    return
                } catch (e: UnsupportedEncodingException) {
                    // An encoding failure is rethrown unchecked, so startFlow declares no checked
                    // exception.
                    throw RuntimeException(e)
                }
            }
        }
        // Only this GET path sends the language header and the android-app Referer built from the
        // package name.
        masterWebView.loadUrl(StringBuilder(url).toString(), mapOf(HttpHeaders.CSClientLanguage to App.self.getString(R.string.app_api_language), "Referer" to "android-app://${App.self.packageName}"))

    }

    /** Closes eventual popups, or else goes backward in the webview */
    fun onBackPressed() : Boolean{
        when {
            popupWebView != null ->{
                removeView(popupWebView)
                popupWebView!!.destroy()
                popupWebView = null
            }
            masterWebView.canGoBack() -> {
                masterWebView.goBack()
            } else -> {
            // false means there is no popup and no history, so the caller can handle the back
            // press itself.
            return false
        }
        }
        return true
    }

    fun executeJs(js: String) {
        // Passed to loadUrl, so the string must be a javascript: URL for it to run as script.
        masterWebView.loadUrl(js)
    }

    /** Specifies a callback for this web view. */
    interface Callback {

        /**
         * Called once per flow, after the first page finishes loading.
         */
        fun onInitialPageLoaded()

        /**
         * Called with the first URL that contains stopUrl.
         */
        fun onFlowCompleted(completionUrl: String)

        /**
         * Called with the first URL that contains cancelUrl, unless it also contains stopUrl.
         */
        fun onFlowCancelled(cancellationUrl: String)

        /**
         * Called for main-view load errors, except on URLs that match stopUrl or cancelUrl.
         */
        fun onWebError(errorCode: Int, description: String, failingUrl: String)
    }
}
