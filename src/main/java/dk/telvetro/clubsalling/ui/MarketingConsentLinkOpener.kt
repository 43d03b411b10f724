/*
 * Passes each received URL straight to App.openUrl, as a function object.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.App

internal object MarketingConsentLinkOpener : (String) -> Unit {
	override fun invoke(url: String) {
		App.openUrl(url)
	}
}
