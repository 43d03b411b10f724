package dk.telvetro.clubsalling

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The host of the start command (README): Android's part only. Boots the app as Android does (the manifest's
 * Application, then the launcher activity), runs the user steps of the script named by -Dstart.script, and
 * prints the visible texts after each step. Activities are opened only from the intents the app starts; a web
 * view's page is fetched from the backend stand-in and handed to the app's WebViewClient as a browser would.
 *
 * Steps: tap ID|TEXT, type ID|TEXT TEXT, back, wait MS, shot FILE.png, web [QUERY], start ACTIVITY [URI].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartDriver {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        val script = File(System.getProperty("start.script") ?: error("-Dstart.script=FILE is required"))
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("start")
        for (line in script.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (step, arg) = (line.split(Regex("\\s+"), 2) + "").let { it[0] to it[1] }
            when (step) {
                "tap" -> target(arg).let { (it.takeIf { v -> v.isClickable } ?: clickableParent(it) ?: it).performClick() }
                "type" -> arg.split(Regex("\\s+"), 2).let { (target(it[0]) as EditText).setText(it.getOrElse(1) { "" }) }
                "back" -> back()
                "wait" -> settle(arg.toLong())
                "shot" -> shot(File(arg))
                "web" -> browse(views().filterIsInstance<WebView>().last(), arg)
                "start" -> arg.split(Regex("\\s+"), 2).let {
                    launch(Intent(Intent.ACTION_VIEW).setClassName(app, it[0]).apply {
                        if (it.size > 1) data = Uri.parse(it[1])
                    })
                }
                else -> error("unknown step: $line")
            }
            settle(500)
            show(line)
        }
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun launch(intent: Intent) {
        stack.lastOrNull()?.let { runCatching { it.pause().stop() } }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Follows the activities the app starts and finishes. */
    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: stack.firstNotNullOfOrNull {
                shadowOf(it.get()).nextStartedActivity
            } ?: break
            val component = next.component ?: next.resolveActivity(app.packageManager)
            if (component != null && component.packageName == app.packageName) {
                launch(next.setComponent(component))
            } else {
                println("  [system] ${next.action} ${next.dataString ?: ""} ${next.extras?.keySet() ?: ""}")
            }
        }
        while (stack.size > 1 && stack.last().get().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            runCatching { done.pause().stop().destroy() }
            val shadow = shadowOf(done.get())
            stack.last().restart().resume()
            if (shadow.resultIntent != null || shadow.resultCode != 0) {
                shadowOf(stack.last().get()).receiveResult(done.intent, shadow.resultCode, shadow.resultIntent)
            }
        }
    }

    private fun settle(ms: Long) {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            follow()
            left -= 50
        } while (left > 0)
    }

    private fun back() {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.onBackPressed() else stack.last().get().onBackPressed()
    }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }.ifEmpty { listOf(stack.last().get().window.decorView) }
    }

    private fun views(root: View = roots().last()): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }
            ?: emptyList())

    private fun target(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        for (root in roots().reversed()) {
            val all = views(root).filter { it.isShown }
            all.firstOrNull { id != 0 && it.id == id }?.let { return it }
            all.firstOrNull { it is TextView && it.text.toString().trim().equals(name, true) }?.let { return it }
            all.firstOrNull { it.contentDescription?.toString().equals(name, true) }?.let { return it }
            all.firstOrNull { it is TextView && it.text.contains(name, true) }?.let { return it }
        }
        error("no visible view '$name'")
    }

    private fun clickableParent(view: View): View? =
        generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.isClickable }

    private fun show(step: String) {
        println("== after '$step': ${stack.last().get().javaClass.simpleName}")
        for (root in roots()) {
            val texts = views(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }
                .map { (it as TextView).text.toString().replace(Regex("\\s+"), " ").trim() }
            if (texts.isNotEmpty()) println("  " + texts.joinToString(" | "))
        }
        System.out.flush()
    }

    private fun shot(file: File) {
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); roots().forEach { it.draw(this) } }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [screenshot] $file")
    }

    /** The browser's part: loads the web view's URL from the server, following redirects through its client. */
    private fun browse(web: WebView, query: String) {
        val client = shadowOf(web).webViewClient
        var url = shadowOf(web).lastLoadedUrl ?: error("the web view loaded nothing")
        if (query.isNotBlank()) url += (if ('?' in url) "&" else "?") + query
        repeat(10) {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            val code = connection.responseCode
            val location = connection.getHeaderField("Location")
            connection.disconnect()
            if (code in 300..399 && location != null) {
                url = URL(URL(url), location).toString()
                if (client.shouldOverrideUrlLoading(web, url)) return
                client.onPageStarted(web, url, null)
                if (URL(url).port != URL(connection.url.toString()).port || URL(url).host != "localhost") return
            } else {
                client.onPageStarted(web, url, null)
                client.onPageFinished(web, url)
                return
            }
        }
    }
}
