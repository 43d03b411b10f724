/*
 * Uses reflection to check the generated resources. The first test requires that every static int
 * id in the app's R and two libraries' R classes resolves to "package:type/field" with the
 * matching type; all mismatches are collected and reported in one failure message. The second test
 * maps each layout to its binding class and calls its static inflate; inflation errors fail the
 * test, while binding classes that are not there only mark it skipped.
 */
package dk.telvetro.clubsalling

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * A getter, so every use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * A plain Application keeps the check independent of App's startup.
     */
    @Test
    @Config(application = Application::class)
    fun givenIdsResolveInTheLinkedResources() {
        val wrong = mutableListOf<String>()
        for (r in listOf(R::class.java, com.github.lzyzsd.circleprogress.R::class.java, com.cookieinformation.mobileconsents.sdk.ui.R::class.java)) {
            // styleable holds attribute indices and int arrays, not resource ids, so it is left
            // out.
            for (type in r.declaredClasses.filter { it.simpleName != "styleable" }) {
                for (f in type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }) {
                    val id = f.getInt(null)
                    // Library fields are also expected under the app's package, where the merged
                    // resources live.
                    val expected = "${context.packageName}:${type.simpleName}/${f.name}"
                    // getResourceName throws for an unknown id, which is recorded as "missing".
                    val actual = try { context.resources.getResourceName(id) } catch (e: Exception) { "missing" }
                    if (actual != expected || context.resources.getResourceTypeName(id) != type.simpleName) {
                        wrong += "${r.name}.${type.simpleName}.${f.name} = 0x${Integer.toHexString(id)} -> $actual"
                    }
                }
            }
        }
        assertEquals(wrong.joinToString("\n"), 0, wrong.size)
    }

    @Test
    fun everyBindingInflates() {
        // Wrapping in AppTheme lets theme attributes in the layouts resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        val failed = mutableListOf<String>()
        val notCompiled = mutableListOf<String>()
        for (f in R.layout::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) }) {
            // For example, fragment_gigya_afterlogintasks becomes
            // FragmentGigyaAfterlogintasksBinding.
            val name = "dk.telvetro.clubsalling.databinding." +
                f.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val binding = try { Class.forName(name) } catch (e: ClassNotFoundException) { notCompiled += name; continue }
            try {
                // Reflection wraps errors thrown inside inflate, so the report uses the cause when
                // there is one.
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } catch (e: Exception) {
                failed += "$name: ${(e.cause ?: e)}"
            }
        }
        assertEquals(failed.joinToString("\n"), 0, failed.size)
        // Checked after the failure assert, so broken layouts still fail while missing bindings
        // only skip the test.
        assumeTrue("not compiled yet: $notCompiled", notCompiled.isEmpty())
    }
}
