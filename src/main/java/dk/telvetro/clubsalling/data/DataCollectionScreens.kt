/*
 * Wraps the after-login screen flags read from the JSON key "screens". isLoginExistingUser is true
 * only when the date of birth, gender and favorite store flags are all false.
 */
package dk.telvetro.clubsalling.data

import com.google.gson.annotations.SerializedName

data class DataCollectionScreens(
    @SerializedName("screens")
    var afterLoginSCreens : AfterLoginDataCollectionScreens = AfterLoginDataCollectionScreens()
){
     val isLoginExistingUser get() = (
            !afterLoginSCreens.dateOfBirth &&
                !afterLoginSCreens.gender &&
                !afterLoginSCreens.favoriteStore)
}
