/*
 * Holds a user id, platform and app and OS versions, and reads the version defaults each time an
 * instance is created.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.App

data class AppInstalledRequest (
        var appUserId: String = "",
        var platform: String = "android",
        var appVersion: String = App.versionName,
        var osVersion: String = App.deviceOs
)
