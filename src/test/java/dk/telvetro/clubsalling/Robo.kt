package dk.telvetro.clubsalling

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import api.idp.PKCSGenerator
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import screens.BackendLoginPresenter
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executor
import sun.misc.Unsafe

/**
 * Test support shared by the tests and the start driver: the backend stand-in on the port the app's resources
 * name, a member signed in through the app's own login code, and a user's view of the screens (the windows of an
 * activity and what is above it, views found by id name or text, a browser for web views).
 */
object Robo {
    val app get() = RuntimeEnvironment.getApplication()

    /** The activities a test opened with [open], oldest first; [closeAll] ends them after the test. */
    val opened = ArrayList<ActivityController<out Activity>>()

    /** Starts [cls] by [intent] as Android would (created, started, resumed) and lets it settle for [ms]. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = Intent(app, cls), ms: Long = 1500): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it; settle(ms) }.get()

    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** (Re)starts the backend stand-in with its seed on the port of the app's service URLs (services rebuilt). */
    fun backend() {
        Backend.start(Uri.parse(app.getString(R.string.api_endpoint_heimdal)).port)
        Backend.reset()
        mainThreadCallbacks()
        HeimdalBackend.rebuildClient()
    }

    /**
     * On Android, Retrofit runs the callbacks of enqueued calls on the main thread (it sees the Dalvik VM); so here,
     * for the services built after this.
     */
    fun mainThreadCallbacks() {
        val field = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
            Executor { Handler(Looper.getMainLooper()).post(it) })
    }

    /** Lets the main looper and the app's background work run for about [ms] of clock and real time. */
    fun settle(ms: Long = 500, each: () -> Unit = {}) {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            each()
            left -= 50
        } while (left > 0)
    }

    /** Settles until [done] holds, at most [ms]. */
    fun until(ms: Long = 10000, done: () -> Boolean): Boolean {
        var left = ms
        while (!done() && left > 0) { settle(50); left -= 50 }
        return done()
    }

    /**
     * Signs [email] in as the login screen does: the IDP's authorize page answers with the redirect that carries
     * the id token and the code, and the app's BackendLoginPresenter exchanges the code with its PKCE verifier.
     */
    fun signIn(email: String = "anna@example.com") {
        val verifier = PKCSGenerator.createVerifier()
        AppSettings.pkcsVerifier = verifier.data
        val url = String.format(app.getString(R.string.idp_url_with_email), AppSettings.installId, email) +
            "&code_challenge_method=S256&code_challenge=${verifier.challenge()}"
        val fragment = Uri.parse(redirect(url)).encodedFragment!!.split("&").associate {
            it.substringBefore("=") to it.substringAfter("=")
        }
        BackendLoginPresenter().completeLogin(fragment["id_token"]!!, fragment["code"])
        check(until { AppSettings.isAccountLinked && AppSettings.userId.isNotBlank() }) { "sign-in did not complete" }
    }

    fun redirect(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    /** The windows of [activity] and those opened above it (dialogs, sheets), bottom first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val top = activity.window.decorView
        return views.drop(views.indexOf(top).coerceAtLeast(0)).filter { it.isShown }.ifEmpty { listOf(top) }
    }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }
            ?: emptyList())

    /** A visible view by id name, exact text, content description or, last, a text that contains [name]. */
    fun find(activity: Activity, name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        for (root in windows(activity).reversed()) {
            val all = views(root).filter { it.isShown }
            all.firstOrNull { id != 0 && it.id == id }?.let { return it }
            all.firstOrNull { it is TextView && it.text.toString().trim().equals(name, true) }?.let { return it }
            all.firstOrNull { it.contentDescription?.toString().equals(name, true) }?.let { return it }
            all.firstOrNull { it is TextView && it.text.contains(name, true) }?.let { return it }
        }
        error("no visible view '$name' in ${texts(activity)}")
    }

    /** Taps the view as a finger would: the view itself if it takes clicks, else its nearest clickable parent. */
    fun tap(activity: Activity, name: String) {
        val view = find(activity, name)
        (view.takeIf { it.isClickable } ?: generateSequence(view.parent as? View) { it.parent as? View }
            .firstOrNull { it.isClickable } ?: view).performClick()
    }

    /** Taps [view] at its point ([x], [y]) in pixels as a finger would: a down and an up there. */
    fun tapAt(view: View, x: Float, y: Float) {
        val at = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(at, at, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** The visible texts of the activity's windows. */
    fun texts(activity: Activity): List<String> = windows(activity).flatMap(::texts)

    fun texts(root: View): List<String> = views(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().replace(Regex("\\s+"), " ").trim() }

    /**
     * The browser's part for the web view [view] is or holds: loads its URL from the server (posting its form data
     * when it was posted), following redirects through its client; returns the text of the page it shows (null: none
     * of the server's).
     */
    fun browse(view: View, query: String = ""): String? {
        val web = views(view).filterIsInstance<WebView>().first()
        val client = shadowOf(web).webViewClient
        var url = shadowOf(web).lastLoadedUrl ?: error("the web view loaded nothing")
        var post = (shadowOf(web) as? ShadowPostingWebView)?.lastPost?.second
        if (query.isNotBlank()) url += (if ('?' in url) "&" else "?") + query
        repeat(10) {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            post?.let { data -> connection.doOutput = true; connection.outputStream.use { it.write(data) } }
            post = null
            val code = runCatching { connection.responseCode }.getOrElse { // an outside host: the browser's error page
                client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, it.toString(), url)
                client.onPageFinished(web, url)
                return null
            }
            val location = connection.getHeaderField("Location")
            val page = (if (code < 400) connection.inputStream else connection.errorStream)?.reader()?.readText().orEmpty()
            connection.disconnect()
            if (code in 300..399 && location != null) {
                val next = URL(URL(url), location)
                if (client.shouldOverrideUrlLoading(web, next.toString())) return null
                client.onPageStarted(web, next.toString(), null)
                if (next.host != URL(url).host || next.port != URL(url).port) return null
                url = next.toString()
            } else {
                client.onPageStarted(web, url, null)
                client.onPageFinished(web, url)
                return Html.fromHtml(page.substringAfter("<body").substringAfter(">"), Html.FROM_HTML_MODE_COMPACT).toString()
                    .replace(Regex("\\s+"), " ").trim()
            }
        }
        return null
    }
}
