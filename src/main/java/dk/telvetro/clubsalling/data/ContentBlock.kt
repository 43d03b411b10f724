/*
 * Groups the meta, text and image content of one block, each empty by default.
 */
package dk.telvetro.clubsalling.data

data class ContentBlock(
    var metaContent: HeimdalMetaContent = HeimdalMetaContent(),
    var textContent: HeimdalContent = HeimdalContent(),
    var imageContent: HeimdalImageContent = HeimdalImageContent(),
)
