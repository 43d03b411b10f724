/*
 * Event "appError" in category "log" describing a throwable: level error, its message ("null" when
 * absent) and stacktrace.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.ext.toStacktraceString

class CSAppErrorEvent(error: Throwable) : CSEvent("appError", "log") {

    init {
        attrs["level"] = "error"
        attrs["message"] = error.message ?: "null"
        attrs["stacktrace"] = error.toStacktraceString()
    }
}
