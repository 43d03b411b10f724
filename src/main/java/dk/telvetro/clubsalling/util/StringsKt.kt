/*
 * Shares a SecureRandom and a character alphabet for building random strings.
 */
package dk.telvetro.clubsalling.util

import java.security.SecureRandom
import java.util.Random

val RANDOM: Random = SecureRandom()
val ALLOWED_RANDOW = "ABCDEFGHJKLMNPQRSTUVXYZ23456789"
