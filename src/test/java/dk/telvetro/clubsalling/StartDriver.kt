package dk.telvetro.clubsalling

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The host of the start command (README): Android's part only. Boots the app as Android does (the manifest's
 * Application, then the launcher activity), runs the user steps of the script named by -Dstart.script, and
 * prints the visible texts after each step. Activities are opened only from the intents the app starts; a web
 * view's page is fetched from the backend stand-in and handed to the app's WebViewClient as a browser would.
 *
 * Steps: tap ID|TEXT, tapat ID X Y (a tap at that point of the view, in pixels), type ID|TEXT TEXT, scroll ID DX DY, back, wait MS,
 * shot FILE.png, web [QUERY], start ACTIVITY [URI].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartDriver {
    private val app = Robo.app
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    /** The lowest activity still seen: below a floating (dialog) activity the one under it shows too. */
    private val seen get() = stack.last { !it.get().window.isFloating || it == stack.first() }.get()

    @Test
    fun run() {
        val script = File(System.getProperty("start.script") ?: error("-Dstart.script=FILE is required"))
        Robo.mainThreadCallbacks()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        Robo.settle(1500, ::follow)
        show("start")
        for (line in script.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (step, arg) = (line.split(Regex("\\s+"), 2) + "").let { it[0] to it[1] }
            when (step) {
                "tap" -> Robo.tap(top, arg)
                "tapat" -> arg.split(Regex("\\s+")).let { (id, x, y) -> Robo.tapAt(Robo.find(top, id), x.toFloat(), y.toFloat()) }
                "scroll" -> arg.split(Regex("\\s+")).let { (id, dx, dy) -> Robo.find(top, id).scrollBy(dx.toInt(), dy.toInt()) }
                "type" -> arg.split(Regex("\\s+"), 2).let { (Robo.find(top, it[0]) as EditText).setText(it.getOrElse(1) { "" }) }
                "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: top.onBackPressed()
                "wait" -> Robo.settle(arg.toLong(), ::follow)
                "shot" -> shot(File(arg))
                "web" -> Robo.browse(Robo.windows(top).flatMap(Robo::views).filterIsInstance<WebView>().last(), arg)
                    ?.let { println("  [web page] $it") }
                "start" -> arg.split(Regex("\\s+"), 2).let {
                    launch(Intent(Intent.ACTION_VIEW).setClassName(app, it[0]).apply {
                        if (it.size > 1) data = Uri.parse(it[1])
                    })
                }
                else -> error("unknown step: $line")
            }
            Robo.settle(500, ::follow)
            show(line)
        }
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun launch(intent: Intent) {
        stack.lastOrNull()?.let { runCatching { it.pause().stop() } }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Follows the activities the app starts and finishes; other intents are the system's. */
    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val component = next.component ?: next.resolveActivity(app.packageManager)
            if (component != null && component.packageName == app.packageName) {
                launch(next.setComponent(component))
            } else {
                println("  [system] ${next.action} ${next.dataString ?: ""} ${next.extras?.keySet() ?: ""}")
            }
        }
        while (stack.size > 1 && top.isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            runCatching { done.pause().stop().destroy() }
            val shadow = shadowOf(done.get())
            stack.last().restart().resume()
            if (shadow.resultIntent != null || shadow.resultCode != 0) {
                shadowOf(top).receiveResult(done.intent, shadow.resultCode, shadow.resultIntent)
            }
        }
    }

    private fun show(step: String) {
        println("== after '$step': ${top.javaClass.simpleName}")
        for (root in Robo.windows(seen)) {
            val texts = Robo.texts(root)
            if (texts.isNotEmpty()) println("  " + texts.joinToString(" | "))
        }
        System.out.flush()
    }

    private fun shot(file: File) {
        val windows = Robo.windows(seen)
        val bitmap = Bitmap.createBitmap(maxOf(windows[0].width, 1), maxOf(windows[0].height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (window in windows) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [screenshot] $file")
    }
}
