/*
 * Wraps a single Date, defaulting to the moment of construction.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class GetTimeResult(
    var datetime: Date = Date()
)
