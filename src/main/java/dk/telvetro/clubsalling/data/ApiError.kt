/*
 * Holds an error returned by the API, with default values for missing fields. It formats the error
 * as multi-line text: the split error name, the trace IDs and any message.
 */
package dk.telvetro.clubsalling.data

import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.ext.splitCamelCase

data class ApiError(var errorCode: String = "500",
                    var errorName: String = "",
                    var message: String = "",
                    var traceId: String = "",
                    var uniqueId: String = "") {
    override fun toString(): String {
        return buildString {
            appendLine(errorName.splitCamelCase())
            appendLine()
            // Blank trace IDs fall back to values stored in AppSettings, so both ID lines are
            // always printed.
            appendLine("Request trace ID: ${if (traceId.isNotBlank()) traceId else AppSettings.installId}")
            appendLine("Error trace ID: ${if (uniqueId.isNotBlank()) uniqueId else AppSettings.errorTraceId}")
            if (message.isNotBlank())
                append("\n$message")
        }
    }
}
