/*
 * Event carrying a single error trace id; equality compares that id.
 */
package dk.telvetro.clubsalling.data

data class ReLoginRequiredErrorUIEvent(val errorTraceId: String)
