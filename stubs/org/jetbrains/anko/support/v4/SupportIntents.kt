// Stand-in for Anko's org.jetbrains.anko.support.v4 fragment helpers: they act through the
// fragment's activity.
package org.jetbrains.anko.support.v4

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import org.jetbrains.anko.browse as contextBrowse

fun Fragment.browse(url: String, newTask: Boolean = false): Boolean = requireActivity().contextBrowse(url, newTask)

fun Fragment.makeCall(number: String): Boolean = try {
    startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}
