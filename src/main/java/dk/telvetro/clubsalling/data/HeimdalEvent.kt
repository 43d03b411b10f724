/*
 * Models an event with tenant, schedule, store and its localized text, image and meta content.
 * Every field except testing and loggedInOnly has a default, so those two must be given whenever
 * it is constructed in code.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class HeimdalEvent(
    val tenantId: Int = 0,
    var id: String = "",
    var weight: Int = 0,
    var status: String = "",
    var store: HeimdalEventsStore = HeimdalEventsStore.Aarhus,
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent(),
    var metaContent: HeimdalSurpriseMetaContent = HeimdalSurpriseMetaContent(),
    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),
    var startTime: Date = Date(),
    var endTime: Date = Date(),
    var webviewTitle: String? = "",
    var testing: Boolean,
    var loggedInOnly: Boolean
) {
}
