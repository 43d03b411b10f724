package dk.telvetro.clubsalling

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The entry point Glide's annotation processor makes from the AppGlideModule in GlideModule.kt,
 * written by hand since no annotation processor runs in this build.
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
