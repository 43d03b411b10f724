/*
 * Groups the values for starting the shop, with every field defaulting to empty or false.
 */
package dk.telvetro.clubsalling.ui

data class ShopInitData(
    val uid: String = "",
    val token: String = "",
    val sessionInfoLoginToken: String = "",
    val redirectUrl: String = "",
    val rememberMe: Boolean = false
)
