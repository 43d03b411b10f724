/*
 * Payment card states, each paired with its lowercase raw string value.
 */
package dk.telvetro.clubsalling

enum class PaymentCardStatus(val rawValue: String) {
    None("none"), Active("active"), Expired("expired")
}
