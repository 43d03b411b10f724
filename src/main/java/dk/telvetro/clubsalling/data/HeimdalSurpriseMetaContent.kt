/*
 * Plain holder for link, layout and action data; Gson fills link101b from the S101b_Link key.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

data class HeimdalSurpriseMetaContent(
	var link: String? = null,
	var logicalName: String? = null,
	var layout: MutableMap<String, String> = mutableMapOf(),
	@SerializedName("S101b_Link")
	var link101b: String? = null,
	var action: String = ""
)
