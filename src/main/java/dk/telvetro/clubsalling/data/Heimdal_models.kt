/*
 * Caches the app technical name from resources, read once via App.self.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.R

private val appId = App.self.getString(R.string.app_technical_name)
