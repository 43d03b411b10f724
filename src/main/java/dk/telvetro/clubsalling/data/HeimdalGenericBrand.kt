/*
 * Holds one tenant's brand record with status, timestamps, HeimdalContent and a
 * HeimdalImageContent of named images.
 */
package dk.telvetro.clubsalling.data

import java.util.Date

data class HeimdalGenericBrand(
    var tenantId: Int = 0,
    var id: String = String.Empty,
    var status: String = String.Empty,
    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent()
)
