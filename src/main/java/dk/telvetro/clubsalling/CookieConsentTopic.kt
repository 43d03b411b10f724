/*
 * Cookie consent categories, each bound to a fixed UUID key that is parsed once when the enum
 * class is initialised.
 */
package dk.telvetro.clubsalling

import java.util.UUID

enum class CookieConsentTopic(val key: UUID) {
    Statistical(UUID.fromString("fc013e87-3491-4efd-86f5-654af2206b79")),
    Necessary(UUID.fromString("4ccf161e-4678-45db-82d2-80055c21d46c")),
    PrivacyPolicy(UUID.fromString("6ab0eb0e-127b-4761-8596-1d746dc82cd1")),
    Marketing(UUID.fromString("8dbfea71-17ca-4c5d-8cb5-b7f5253ac26f"))
}
