/*
 * Card layout whose JSON values "full" and "half" are mapped through SerializedName.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

enum class HeimdalInfoCardLayoutType () {

    @SerializedName("full")
    Full,

    @SerializedName("half")
    Half

}
