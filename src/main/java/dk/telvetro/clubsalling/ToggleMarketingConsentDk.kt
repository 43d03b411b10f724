/*
 * Writes a marketing-consent flag into a Koson object as nested objects; for true it adds "dk":
 * {"salling": {"newsletter_clubsalling": {"isConsentGranted": true}}}.
 */
package dk.telvetro.clubsalling

import com.lectra.koson.Koson
import com.lectra.koson.obj

internal class ToggleMarketingConsentDk(
    private val value: Boolean,
) : (Koson) -> Unit {

    override fun invoke(koson: Koson) {
        with(koson) {
            "dk" to obj {
                "salling" to obj {
                    "newsletter_clubsalling" to obj {
                        "isConsentGranted" to value
                    }
                }
            }
        }
    }
}
