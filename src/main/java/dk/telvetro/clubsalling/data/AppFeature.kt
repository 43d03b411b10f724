/*
 * Describes one named feature, its enabled flag and optional toggle data.
 */
package dk.telvetro.clubsalling.data

data class AppFeature
(
    var pk: Long = 0L,
    var name: String = "",
    var enabled: Boolean = false,
    var toggleData: FeatureToggleData? = null
)
