/*
 * Adds marketing consent fields to a Koson JSON object, passing one flag to both a top-level
 * preferences object and an object nested under subscriptions, dk, salling, clubsalling.
 */
package dk.telvetro.clubsalling

import com.lectra.koson.Koson
import com.lectra.koson.obj

// Fills the marketing consent body: preferences plus subscriptions.dk.salling.clubsalling
internal class MarketingConsentBlock(
    private val value: Boolean,
) : (Koson) -> Unit {

    override fun invoke(koson: Koson) {
        // The receiver lets the quoted keys below add fields to the caller's object instead of
        // building a new one.
        with(koson) {
            "preferences" to obj(ToggleMarketingConsentDk(value))
            "subscriptions" to obj {
                "dk" to obj {
                    "salling" to obj {
                        "clubsalling" to obj(ToggleMarketingConsentEmail(value))
                    }
                }
            }
        }
    }
}
