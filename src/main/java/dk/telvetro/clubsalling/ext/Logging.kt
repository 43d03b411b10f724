/*
 * Turns a throwable's full stack trace into text through Android's Log.
 */
package dk.telvetro.clubsalling.ext

import android.util.Log

fun Throwable.toStacktraceString(): String = Log.getStackTraceString(this)
