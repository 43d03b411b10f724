// Stand-in for part of the cookie-consent SDK (com.cookieinformation:mobileconsents), written from the app's calls.
package com.cookieinformation.mobileconsents.core.domain.entities

/** The latest version of a consent solution: its texts and the items a user is asked about. */
data class ConsentSolution(
    val id: String,
    val versionId: String,
    val title: String,
    val description: String,
    val items: List<ConsentItem>,
)

/** One item of a consent solution; [accepted] is the user's choice once saved. */
data class ConsentItem(
    val id: String,
    val type: String,
    val title: String,
    val description: String,
    val required: Boolean,
    val accepted: Boolean = false,
)

/** A user's answer to the item [id]. */
data class ConsentItemOption(val id: String, val accepted: Boolean)
