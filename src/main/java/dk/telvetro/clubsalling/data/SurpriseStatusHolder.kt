/*
 * Holds one redeemed flag for the process, starting false.
 */
package dk.telvetro.clubsalling.data

object SurpriseStatusHolder {
    var redeemed = false
}
