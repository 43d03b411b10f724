/*
 * Lets any Activity hand an event to App as either a regular or a sticky post.
 */
@file:JvmName("ActivityKt")

package dk.telvetro.clubsalling.ext

import android.app.Activity
import dk.telvetro.clubsalling.App

fun Activity.postEvent(event: Any) = App.postEvent(event)
fun Activity.postStickyEvent(event: Any) = App.postStickyEvent(event)
