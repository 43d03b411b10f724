/*
 * Event "MarketingConsentChangeError" in category "log", recording level error, the throwable's
 * message ("null" when absent) and stacktrace.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.ext.toStacktraceString

class CSMarketingConsentChangeErrorEvent(error: Throwable) : CSEvent("MarketingConsentChangeError", "log") {

    init {
        attrs["level"] = "error"
        attrs["message"] = error.message ?: "null"
        attrs["stacktrace"] = error.toStacktraceString()
    }

    override fun isLoggableKibana() = true
}
