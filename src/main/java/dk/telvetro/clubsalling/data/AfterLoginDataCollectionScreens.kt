/*
 * Holds flags for screens shown after login. Only favoriteStore and dateOfBirth count as
 * unfinished.
 */
package dk.telvetro.clubsalling.data

data class AfterLoginDataCollectionScreens (
        var favoriteStore: Boolean = false,
        var dateOfBirth: Boolean = false,
        var gender: Boolean = true)
{
        fun hasUnfinishedTasks() = favoriteStore || dateOfBirth
}
