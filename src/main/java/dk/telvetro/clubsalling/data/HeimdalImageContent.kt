/*
 * Maps image ids to HeimdalImage entries and loads one by id into an ImageView.
 */
package dk.telvetro.clubsalling.data

import android.widget.ImageView
import dk.telvetro.clubsalling.ImageCut

data class HeimdalImageContent(
    var images: MutableMap<String, HeimdalImage> = mutableMapOf()
) {
    // A missing image shows the error placeholder, if one is given
    fun load(imageId: String, slice: ImageCut, target: ImageView, placeholder: Int = 0, errorPlaceholder : Int = 0) {
        // For an unknown id, target keeps whatever image it already shows when errorPlaceholder is
        // zero.
        val image = images[imageId]
        if(image == null) {
            if(errorPlaceholder != 0) {
                target.setImageResource(errorPlaceholder)
            }
        } else {
            image.loadAs(slice, target, placeholder)
        }
    }
}
