/*
 * Maps an image name to a display-sized file and loads or preloads it through Glide with full disk
 * caching. Relative names get a resolution prefix and a fixed base URL, absolute http URLs pass
 * through unchanged, and blank names become an empty string.
 */
package dk.telvetro.clubsalling

import android.graphics.Point
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import org.jetbrains.anko.windowManager

class ImageCut(
    val resolutions: List<ImageResolution>
    ) {
    fun completeImageResourceFileName(baseName: String): String {
        val size = Point()
        App.self.windowManager.defaultDisplay.getSize(size)
        // Takes the first resolution that matches the screen size, otherwise the first entry, so
        // with (1029,900),(490,525) and no match, "a.jpg" becomes "w1029_h900_a.jpg". An empty
        // list throws here.
        val closest = resolutions.firstOrNull { it.matches(size.x, size.y) } ?: resolutions[0]
        return "w${closest.width}_h${closest.height}_$baseName"
    }

    fun load(target: ImageView, uri: String, placeholder: Int = 0) {
        val cutUri = if (uri.isBlank()) "" else if (!uri.startsWith("http", true)) {
            "https://cdn.example/Membership/tid5/transformed/${completeImageResourceFileName(uri)}"
        } else {
            uri
        }
        val request = GlideApp.with(target.context)
                .load(cutUri)
        // Zero means no placeholder, because 0 is never a valid Android resource id.
        if (placeholder != 0) {
            request.placeholder(placeholder)
        }

        request
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target)
    }

    fun preload(uri: String) {
        val cutUri = if (uri.isBlank()) "" else if (!uri.startsWith("http", true)) {
            "https://cdn.example/Membership/tid5/transformed/${completeImageResourceFileName(uri)}"
        } else {
            uri
        }

        GlideApp.with(App.self)
                .asFile()
                .load(cutUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload()
    }
}
