/*
 * Holds an optional error trace identifier, which is null when absent.
 */
package dk.telvetro.clubsalling.data

data class ErrorTraceIdDTO(val errorTraceId: String? = null)
