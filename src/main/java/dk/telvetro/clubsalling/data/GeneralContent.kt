/*
 * Holds one ContentBlock per app section, which Gson maps from capitalized JSON keys such as MyDay
 * or ProfileData. Each block defaults to a new ContentBlock when the object is built without that
 * argument.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

data class GeneralContent(
    @SerializedName("MyDay") var myday: ContentBlock = ContentBlock(),
    @SerializedName("Benefits") var benefits: ContentBlock = ContentBlock(),
    @SerializedName("FrontScreen") var frontScreen: ContentBlock = ContentBlock(),
    @SerializedName("MySurprise") var mySurprise: ContentBlock = ContentBlock(),
    @SerializedName("ProfileData") var profile: ContentBlock = ContentBlock(),
    @SerializedName("Login") var login: ContentBlock = ContentBlock(),
    @SerializedName("CreditCards") var creditCards: ContentBlock = ContentBlock()
)
