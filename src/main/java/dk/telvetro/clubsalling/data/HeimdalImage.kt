/*
 * Wraps an image name and hands it to an ImageCut to load into an ImageView or preload.
 */
package dk.telvetro.clubsalling.data

import android.widget.ImageView
import dk.telvetro.clubsalling.ImageCut

data class HeimdalImage(
    var name: String = String.Empty
) {

    fun loadAs(kind: ImageCut, into: ImageView, placeholder: Int = 0) = kind.load(into, name, placeholder)
    fun preload(kind: ImageCut) = kind.preload(name)
}
