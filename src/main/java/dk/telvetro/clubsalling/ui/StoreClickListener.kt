/*
 * Supplies a singleton callback taking a String; invoke ignores the string and returns Unit.
 */
package dk.telvetro.clubsalling.ui

 internal object StoreClickListener : (String) -> Unit {
        override fun invoke(it: String) {
        }

}
