/*
 * Holds a card's front-page look, button behaviour and link, with constants for the known look and
 * behaviour strings; the background colour is read from the JSON key S80_BackgroundColor.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

data class HeimdalInfoCardMetaContent (
    var frontPageLook: String = FRONT_PAGE_TYPE_TEXT,
    var buttonBehavior: String = BUTTON_BEHAVIOUR_S80,
    var link: String = "",
    @SerializedName("S80_BackgroundColor")
    var s80BgColor: String = "#fff"
) {
    companion object {
        const val FRONT_PAGE_TYPE_TEXT = "text"
        const val FRONT_PAGE_TYPE_BUTTON = "button"

        const val BUTTON_BEHAVIOUR_S80 = "S80"
        const val BUTTON_BEHAVIOUR_WEB = "link"

    }
}
