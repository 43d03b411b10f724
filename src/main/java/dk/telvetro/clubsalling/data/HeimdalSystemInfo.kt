/*
 * Holds minimum app versions per platform, each defaulting to 0.0.0.
 */
package dk.telvetro.clubsalling.data

data class HeimdalSystemInfo(
	var minAndroidVersion: String = "0.0.0",
	var minIosVersion: String = "0.0.0"
)
