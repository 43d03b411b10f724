/*
 * Holds a showScreen setting string that defaults to "none".
 */
package dk.telvetro.clubsalling.data

data class StoreboxCardsConfig(var showScreen:String = "none") {
}
