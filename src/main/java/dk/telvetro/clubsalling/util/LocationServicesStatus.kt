/*
 * Lists four distinct states of location services availability on the device.
 */
package dk.telvetro.clubsalling.util

enum class LocationServicesStatus {
    FullyPresent,
    NoPermissions,
    HasGeopositionButNoGoogleServices,
    NotEnabled
}
