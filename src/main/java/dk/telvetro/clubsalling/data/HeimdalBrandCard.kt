/*
 * Holds one brand card record with its text, image and meta content, a weight, a status and a
 * start and end time. The testing and loggedInOnly fields have no defaults, so every construction
 * must supply them.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class HeimdalBrandCard(
    val tenantId: Int = 0,
    var id: String = "",
    var weight: Int = 0,
    var status: String = "",
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent(),
    var metaContent: HeimdalSurpriseMetaContent = HeimdalSurpriseMetaContent(),
    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),
    var startTime: Date = Date(),
    var endTime: Date = Date(),
    var webviewTitle: String? = "",
    var testing: Boolean,
    var loggedInOnly: Boolean,
)
