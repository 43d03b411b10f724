/*
 * Describes one surprise with its content, time window, punch-card progress and display flags.
 * Three computed properties classify it by comparing the type string with fixed values.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class MySurprise (
    var tenantId :Int = 0,
    var id :String,
    var pmrId :String?,
    var weight :Int,
    var status :String?,
    var type :String?,
    var hideExpiryTxt: Boolean = false,

    var textContent: HeimdalContent,
    var imageContent: HeimdalImageContent,
    var metaContent :HeimdalSurpriseMetaContent,
    var startTime :Date,
    var endTime :Date,
    var activated :Boolean,
    var clipEndpoint :String?,

    var punchesCollectionStatus: Boolean = false,

    var showButton: Boolean = true,
    var showTerms: Boolean = true,

    var punchesRequired:Int = 0,
    var punchesCollected:Int = 0,
    var expiryTxt: Map<String, String> = LinkedHashMap<String, String>(),
    var eventId: String? = null
) {
    /**
     * The literal comes first in each check, so a null type yields false instead of throwing.
     */
    val isGameReward: Boolean get() {
        return "gameReward" == type
    }
    val isSurpriseInfo: Boolean get() {
        return "surpriseInfo" == type
    }
    val isCompetition: Boolean get() {
        return "competition" == type
    }
}
