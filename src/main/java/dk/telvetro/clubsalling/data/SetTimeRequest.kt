/*
 * Carries one Date, which defaults to the moment of construction.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class SetTimeRequest(
    var datetime: Date = Date()
) {

}
