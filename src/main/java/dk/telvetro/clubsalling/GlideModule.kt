/*
 * Empty AppGlideModule, annotated so Glide's annotation processor uses it with default settings.
 */
package dk.telvetro.clubsalling

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()
