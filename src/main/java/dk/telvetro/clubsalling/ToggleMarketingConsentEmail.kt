/*
 * Writes an email subscription flag into a Koson object; for false it adds "email":
 * {"isSubscribed": false}.
 */
package dk.telvetro.clubsalling

import com.lectra.koson.Koson
import com.lectra.koson.obj

internal class ToggleMarketingConsentEmail(
    private val value: Boolean,
) : (Koson) -> Unit {

    override fun invoke(koson: Koson) {
        with(koson) {
            "email" to obj {
                "isSubscribed" to value
            }
        }
    }
}
