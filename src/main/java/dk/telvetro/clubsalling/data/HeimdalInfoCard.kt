/*
 * Holds one info card's text, image and meta content, its webview and webshop flags, and its
 * position, weight and layout type; every field except the four nullable ones has a default.
 */
package dk.telvetro.clubsalling.data

data class HeimdalInfoCard(
        var id: String = "",
        var tennantId: Int = 1,
        var status: String = "",
        var textContent: HeimdalContent = HeimdalContent(),
        var imageContent: HeimdalImageContent = HeimdalImageContent(),
        var metaContent: HeimdalInfoCardMetaContent = HeimdalInfoCardMetaContent(),
        var showInWebview: Boolean?,
        var linkToWebshop: Boolean?,
        var webviewTitle: String?,
        var experiencesGame: Boolean?,
        var position: Int = 0,
        var weight: Int = 0,
        var layoutType: HeimdalInfoCardLayoutType = HeimdalInfoCardLayoutType.Full

)
