/*
 * Mutable data class holding two string labels named uk and dk.
 */
package dk.telvetro.clubsalling.data

data class SelectableSallingStoreLabel(
    var uk: String = "",
    var dk: String = ""
) {

}
