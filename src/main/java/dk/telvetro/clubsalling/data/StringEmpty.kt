/*
 * Adds String.Empty, an extension on String's companion object.
 */
package dk.telvetro.clubsalling.data

val String.Companion.Empty: String get() = ""
