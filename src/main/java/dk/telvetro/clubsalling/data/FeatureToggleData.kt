/*
 * Holds an optional title and message, both null by default.
 */
package dk.telvetro.clubsalling.data

data class FeatureToggleData(val title: String? = null, val message: String? = null)
